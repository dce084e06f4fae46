/*
 * Asks the MIDlet behind the given AppContext to open a Twitter tweet intent through
 * platformRequest.
 */
import javax.microedition.io.ConnectionNotFoundException;

final class TwitterShareTask implements Runnable
{

    private final AppContext owner;
    TwitterShareTask(AppContext owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        try
        {
            AppContext.getMidlet(owner).platformRequest("https://twitter.com/intent/tweet?screen_name=sampleuser");
        }
        catch(ConnectionNotFoundException cnfe)
        {
            // If the platform cannot handle the link, the about screen is shown instead.
            AppContext.getMidlet(owner).about();
        }
    }
}
