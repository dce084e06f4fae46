/*
 * Checks that dismissing dialogs brings screens back in stack order: an alert shown over a notice
 * brings the notice back, and dismissing the notice then brings back the screen that was under it.
 */
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class AlertDialogTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void closingAnAlertOverADialogBringsTheDialogBackOverItsOwnScreen() throws Exception {
		AppScreen under = Phone.screen();
		AlertDialog notice = new AlertDialog();
		notice.a_20(new ContentLabel("Loading"));
		notice.show();
		AlertDialog alert = new AlertDialog();
		alert.a_20(new ContentLabel("Connection Error"));
		alert.show();
		alert.dismiss();
		assertSame(notice, Phone.screen());
		notice.dismiss();
		assertSame(under, Phone.screen());
	}
}
