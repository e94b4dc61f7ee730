/*
 * Shows a full-screen, untitled dialog on a transparent background. Its image is read from the
 * app's assets at folder/imageName and scaled to 250 by 250 pixels. Callers must set folder and
 * imageName before the dialog is created, because onCreateDialog reads them directly. If the asset
 * cannot be opened, the error is printed and the image view keeps what the layout gives it.
 */
package app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalvonex.puzzlesandgamesforkid.R;

import java.io.IOException;
import java.io.InputStream;

public  class ImageDialogFragment extends DialogFragment {
	public ImageView imageView;
	public String imageName,folder;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {


		final Dialog dialog = new Dialog(getActivity());
		// requestFeature must come before setContentView, or the window throws an
		// AndroidRuntimeException.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		dialog.setContentView(R.layout.dialog_fragment);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();
		imageView = dialog.findViewById(R.id.back_img);

		System.out.println("dialog fragment : " +folder+" "+imageName);
		try {
			getActivity().getAssets().list(folder);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Drawable myDrawable = null;
		try {
			InputStream is=getActivity().getAssets().open(folder+"/"+imageName);
			myDrawable = Drawable.createFromStream(is, null);
			is.close();
		} catch (IOException e) {
			System.out.println("shows error in CustomGrid : "+e);
		}

		if (null!=myDrawable){
			// The cast relies on the asset decoding to a bitmap image.
			Bitmap image = ((BitmapDrawable) myDrawable).getBitmap();
			int height = 250, width = 250;
			Resources res = getActivity().getResources();
			// The aspect ratio is ignored: a 500 by 250 image becomes 250 by 250. Filtering
			// smooths the result.
			Bitmap imgbitmap = Bitmap.createScaledBitmap(image, width, height, true);
			BitmapDrawable temp = new BitmapDrawable(res, imgbitmap);
			imageView.setImageDrawable(temp);
		}

		return dialog;
	}

	
	

}
