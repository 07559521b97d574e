package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a view: inflate gets the inflater and container, and getView returns the View.
 */
public interface ItemViewProvider {
	
	public void inflate(LayoutInflater inflater, ViewGroup container);
	
	public View getView();
}
