/*
 * Base for activities: onCreate stores the activity as ctx before calling the subclass's doInit,
 * so doInit and the helpers can rely on ctx, while startActivity(Class) and showTip wrap explicit
 * intents and short toasts.
 */
package com.garlavel.kittyhome.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
	
	protected Context ctx;
	
	protected abstract void doInit();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		doInit();
	}
	
	protected void startActivity(Class<? extends Activity> cls){
		startActivity(new Intent(ctx,cls));
	}
	
	protected void showTip(String s){
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	
}
