package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a view: inflate2 gets the inflater and container, and play returns a View.
 */
public interface ItemViewProvider {
	
	public void inflate2(LayoutInflater inflater, ViewGroup container);
	
	public View play();
}
