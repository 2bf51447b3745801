/*
 * Base activity that sets ctx to itself before calling the subclass's doInit from onCreate, so
 * doInit can rely on ctx being set.
 */
package com.garlavel.u3d.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseActivity extends Activity {
    protected Context ctx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        doInit();
    }

    /**
     * Starts the given activity class with an explicit intent built from ctx.
     */
    protected void startActivity(Class<? extends Activity> desActivity) {
        Intent intent = new Intent(ctx, desActivity);
        startActivity(intent);
    }
    abstract protected void doInit();

}
