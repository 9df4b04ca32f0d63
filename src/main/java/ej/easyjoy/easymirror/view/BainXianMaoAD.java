/*
 * Activity that sets no content view; pressing back finishes it with result code 2 and no data.
 */
package ej.easyjoy.easymirror.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class BainXianMaoAD extends Activity {
	public static final String BIANXIANMAO_AD="BIANXIANMAO_AD";

	private int ad_index=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public void onBackPressed() {
		setResult(2,null);
		finish();
	}
}
