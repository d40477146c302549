// Stand-in for the device's display surface: a GLSurfaceView built for real gets surfaceCreated on
// its first layout with a size, surfaceChanged on each new size and surfaceDestroyed on detach,
// so its GL thread runs the renderer. Tests that use it name it in @Config(shadows = ...).
package stubs.gl;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(GLSurfaceView.class)
public class ShadowDisplaySurface extends ShadowSurfaceView {
    @RealObject
    private GLSurfaceView view;
    private boolean created;
    private int width;
    private int height;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        reflector(Real.class, view).setRenderer(renderer);
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int w = right - left;
            int h = bottom - top;
            if (w == 0 || h == 0 || (created && w == width && h == height)) return;
            if (!created) {
                created = true;
                view.surfaceCreated(view.getHolder());
            }
            width = w;
            height = h;
            view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, w, h);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (created) {
                    created = false;
                    view.surfaceDestroyed(view.getHolder());
                }
            }
        });
    }

    @ForType(GLSurfaceView.class)
    interface Real {
        @Direct
        void setRenderer(GLSurfaceView.Renderer renderer);
    }
}
