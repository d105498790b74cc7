/*
 * Receives the lifecycle of one image request: size lookup through a removable callback, notices
 * for start, failure, clear and ready, and storage of its request.
 */
package app.target;

import android.graphics.drawable.Drawable;

import app.lifecycle.LifecycleAware;
import app.request.ImageRequest;
import app.request.SizeCallback;

public interface Target extends LifecycleAware {
    void getSize(SizeCallback callback2);

    ImageRequest getRequest();

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object obj);

    void removeCallback(SizeCallback callback2);

    void setRequest(ImageRequest imageRequest);
}
