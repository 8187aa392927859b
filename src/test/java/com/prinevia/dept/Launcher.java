/*
 * main turns the run into an exit status: 0 when launch returns, or 1 after printing the stack
 * trace of anything thrown. launch resolves the configuration for the inSandbox method itself, so
 * settings apply as if it were a test method. It then hands inSandbox the application setup as a
 * Runnable, to be run only after the stub server's base URL is set. print walks the decor view
 * depth first and skips hidden subtrees.
 */
package com.prinevia.dept;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AndroidSdkShadowMatcher;
import org.robolectric.annotation.*;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.interceptors.AndroidInterceptors;
import org.robolectric.internal.*;
import org.robolectric.internal.bytecode.*;
import org.robolectric.pluginapi.*;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.inject.Injector;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app outside JUnit ({@code mvn -q test-compile exec:java}): builds a Robolectric sandbox
 * from Robolectric's own parts as RobolectricTestRunner does; on its main thread starts the stub
 * server, sets up the application, opens the MAIN/LAUNCHER activity and prints its screen's texts.
 */
public final class Launcher {

    public static void main(String[] args) {
        try {
            launch();
            System.exit(0);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
    }

    private static void launch() throws Exception {
        String jars = "robolectric.usePreinstrumentedJars"; // as surefire's argLine
        System.setProperty(jars, System.getProperty(jars, "false"));
        // The default injector supplies each strategy, picker and manager fetched below through
        // getInstance.
        Injector injector = ReflectionHelpers.<Injector.Builder>callStaticMethod(
                RobolectricTestRunner.class, "defaultInjector").build();

        // Configuration is looked up for inSandbox as if it were a test method, so @Config on this
        // class or on that method applies.
        var entry = Launcher.class.getMethod("inSandbox", Runnable.class);
        var configuration = injector.getInstance(ConfigurationStrategy.class).getConfig(Launcher.class, entry);
        var config = configuration.get(Config.class);
        var manifest = RobolectricTestRunner.createAndroidManifest(new DefaultManifestFactory(ReflectionHelpers.callStaticMethod(
                RobolectricTestRunner.class, "loadBuildSystemApiProperties")).identify(config)); // test_config.properties
        // Uses the first SDK the picker selects; an empty selection throws here.
        var sdk = injector.getInstance(SdkPicker.class).selectSdks(configuration, manifest).get(0);

        var interceptors = new Interceptors(AndroidInterceptors.all());
        var instrumentation = InstrumentationConfiguration.newBuilder();
        var configurer = injector.getInstance(AndroidConfigurer.class);
        configurer.configure(instrumentation, interceptors);
        configurer.withConfig(instrumentation, config);
        var sqlite = configuration.get(SQLiteMode.Mode.class);
        var sandbox = injector.getInstance(SandboxManager.class).getAndroidSandbox(instrumentation.build(), sdk,
                configuration.get(ResourcesMode.Mode.class), configuration.get(LooperMode.Mode.class),
                sqlite, configuration.get(GraphicsMode.Mode.class));

        // Modes, configuration registry, shadow map and class handler are all set on the sandbox
        // before any code runs in it. The class handler is built from the same shadow map and
        // interceptors.
        sandbox.updateModes(sqlite);
        sandbox.updateConfigurationRegistry(configuration);
        var shadows = injector.getInstance(ShadowProviders.class).getBaseShadowMap().newBuilder()
                .addShadowClasses(config.shadows()).build();
        sandbox.replaceShadowMap(shadows);
        sandbox.configure(injector.getInstance(ClassHandlerBuilder.class).build(shadows,
                new AndroidSdkShadowMatcher(sdk.getApiLevel()), interceptors,
                Arrays.asList(injector.getInstance(MethodHandleDecorator[].class))), interceptors);

        var environment = sandbox.getTestEnvironment();
        // Deferred so that application setup runs only after inSandbox has set dept.baseUrl.
        Runnable setUpApplication = () -> environment.setUpApplicationState("Launcher", configuration, manifest);
        // The entry method is called on the sandbox-loaded copy of Launcher, so the Android
        // classes it touches are the sandbox's instrumented ones.
        Class<?> bootstrapped = sandbox.bootstrappedClass(Launcher.class);
        sandbox.runOnMainThreadWithClassLoader(() -> ReflectionHelpers.callStaticMethod(bootstrapped,
                entry.getName(), ReflectionHelpers.ClassParameter.from(Runnable.class, setUpApplication)));
    }

    /** Runs on the sandbox's main thread, in the sandbox's copy of this class. */
    public static void inSandbox(Runnable setUpApplication) throws Exception {
        // Integer.getInteger yields 0 when stub.port is unset or not a number; port() reports the
        // port actually in use.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        try {
            System.setProperty("dept.baseUrl", "http://127.0.0.1:" + server.port());
            setUpApplication.run();
            var app = RuntimeEnvironment.getApplication();
            var main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Takes the first activity that resolves MAIN/LAUNCHER in the app's package; if there
            // is none, get(0) throws.
            String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
            var activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            // Loops for 1.5 s, idling the main looper every 50 ms, so work posted to it runs
            // before the screen is printed.
            for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle(); // lets network replies reach the screen
            }
            System.out.println("Screen: " + name);
            print(activity.getWindow().getDecorView());
        } finally {
            // Stopped in finally so a failed launch does not leave the server running.
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The type is checked in the loop condition, so a view that is not a ViewGroup runs zero
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
