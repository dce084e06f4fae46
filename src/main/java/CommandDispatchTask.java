final class CommandDispatchTask implements Runnable {

	private final MenuItem item;
	

	CommandDispatchTask(MenuCanvas canvas, MenuItem item) {
		this.item = item;		
	}

	public final void run() {
		// The menu that is current when this runs, not when it was queued, gets the dispatch.
		AppCore.getInstance().getCurrentMenu().dispatch(item, new ActionEvent(item));
	}
}
