/*
 * Background thread that fetches the bill list from the server, splits the reply on '|' into the
 * owner's topicsAtoZ and shows it through Lists_AtoZ. A null reply sends the owner to the main
 * menu; an IOException shows a network alert first.
 */
import java.io.IOException;

final class ViewBillThread extends Thread
{

    private final AlertDialog view;
    private final Mmed owner;
    ViewBillThread(Mmed owner, AlertDialog view)
    {
        this.owner = owner;
        this.view = view;
    }

    public final void run()
    {
        try
        {
            String url = owner.EncodeURL("http://www.medinfo.example/Mmed/viewbill.php");
            String reply;
            if((reply = owner.fetch(url, "")) != null)
            {
                // topicsAtoZ belongs to the owner, so the list screen opened next reads this new
                // array.
                owner.topicsAtoZ = owner.split(reply, "|");
                // The waiting notice is dismissed only once the data is stored, just before the
                // list replaces it.
                view.dismiss();
                owner.Lists_AtoZ();
                System.out.println(owner.topicsAtoZ[0]);
                return;
            }
            owner.mainMenu();
            return;
        }
        catch(IOException ioe)
        {
            // After the alert the main menu replaces the waiting notice.
            AlertDialog.show("Network Error !!!", "Check on your internet settings", "", "Ok");
            owner.mainMenu();
        }
    }
}
