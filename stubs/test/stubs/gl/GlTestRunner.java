// Test host: a Robolectric runner whose sandbox leaves the interface
// javax.microedition.khronos.opengles.GL to the test's class loader, so the EGL stand-in and
// GLSurfaceView see one GL interface. Tests that touch GL run with it.
package stubs.gl;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.GlOutsideSandboxConfiguration;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class GlTestRunner extends RobolectricTestRunner {
    public GlTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new GlOutsideSandboxConfiguration(super.createClassLoaderConfig(method));
    }
}
