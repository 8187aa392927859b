package com.prinevia.dept;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: one stub server for the whole run, the base-URL setting pointed at it, a clean
 * preference store per test, and waits that let the main looper deliver the replies.
 */
public final class StubServerRule {

    public static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("dept.baseUrl", "http://127.0.0.1:" + SERVER.port());
    }

    /** Clears what an earlier test stored (SPUtils keeps its store across tests). */
    public static void reset() {
        SPUtils.getInstance().clear();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** Signs the phone in on the server as the SMS flow does and stores the session like login. */
    public static String signIn(String phone) {
        call("POST", "/users/sendCode?findPWD=0&phone=" + phone, null);
        String data = call("POST", "/users/loginOrReg?phone=" + phone + "&code=" + SERVER.lastCode(phone), null);
        String token = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("phone", phone);
        SPUtils.getInstance().put("token", token);
        return token;
    }

    /** A raw call to the stub server, for setting up state; returns the reply text. */
    public static String call(String method, String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
