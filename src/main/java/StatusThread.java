import java.io.IOException;

/**
 * Checks the server off the UI thread while a notice is showing. On a reply, it closes the notice
 * and opens the main menu.
 */
final class StatusThread extends Thread
{

    private final AlertDialog dialog;
    private final Mmed owner;
    StatusThread(Mmed owner, AlertDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void run()
    {
        try
        {
            // Only checks that the server answers; the reply itself is not used.
            String url = owner.EncodeURL("http://www.medinfo.example/Mmed/viewbill.php");
            if(owner.fetch(url, "") != null)
            {
                dialog.dismiss();
                owner.mainMenu();
                return;
            }
            // A null reply shows the network dialog, and the notice is not dismissed.
            owner.NetworkDialog();
        }
        catch(IOException ioe)
        {
            // An IOException shows this alert and then the network dialog as well.
            AlertDialog.show("Network Error !!!", "Check on your internet settings", "", "Ok");
            owner.NetworkDialog();
        }
    }
}
