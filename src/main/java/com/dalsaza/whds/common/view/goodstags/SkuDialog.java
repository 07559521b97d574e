/*
 * Hosts a SkuBuyLayer in a bottom-anchored dialog that closes when touched outside. show builds a
 * fresh layer for the given goods, sets itself as the layer's close listener, and sizes the window
 * to the full screen width and a clamped height. Any dismissal, from the close icon or otherwise,
 * unregisters the layer from the event bus.
 */
package com.dalsaza.whds.common.view.goodstags;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.entity.ArtGoodsInfo;

public class SkuDialog implements DialogInterface.OnDismissListener, SkuBuyLayer.OnCloseLayerListener {

	private Context context;

	private Dialog dialog;

	private SkuBuyLayer layer;

	private SkuDialog(Context context) {
		this.context = context;
		initDialog();
	}

	public static SkuDialog create(Context context) {
		return new SkuDialog(context);
	}

	private void initDialog() {
		dialog = new Dialog(context, R.style.loginDialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(this);
	}

	public void show(ArtGoodsInfo goodsInfo, SkuBuyLayer.OnBuyListener listener) {
		layer = new SkuBuyLayer(context, goodsInfo, listener);
		layer.setOnCloseLayerListener(this);

		dialog.show();
		dialog.setContentView(layer);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		layoutParams.width = DeviceUtils.getScreenWidth(context);
		// The height is 65% of the screen height, clamped to 400..1400. For example, a 2400 screen
		// gives 1560, which is capped at 1400, and a 500 screen gives 325, which is raised to 400.
		int height = (int) (DeviceUtils.getScreenHeight(context) * 0.65f);
		int minHeight = 400;
		int maxHeight = 1400;
		if (height > maxHeight) {
			height = maxHeight;
		}
		if (height < minHeight) {
			height = minHeight;
		}
		layoutParams.height = height;
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
		dialogWindow.setAttributes(layoutParams);
		dialogWindow.setWindowAnimations(R.style.AnimBottom);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (layer != null) {
			layer.unregister();
		}
	}

    @Override
    public void onClose() {
        dialog.dismiss();
    }

}
