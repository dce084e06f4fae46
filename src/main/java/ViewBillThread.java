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
            String s1 = "http://www.medinfo.example/Mmed/viewbill.php";
            String s2 = owner.EncodeURL(s1);
            String s = "";
            String s3;
            if((s3 = owner.fetch(s2, s)) != null)
            {
                // The split reply is stored as topicsAtoZ. An empty reply may leave index 0
                // missing, which would make the print below throw.
                owner.topicsAtoZ = owner.split(s3, "|");
                view.dismiss();
                owner.Lists_AtoZ();
                System.out.println(owner.topicsAtoZ[0]);
                return;
            }
            // A null reply goes back to the main menu, and the notice is not dismissed.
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
