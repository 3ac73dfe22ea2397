package com.talsatra.unedeux;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void hostsTheWebApp() throws Exception {
        // A current WebView package is registered on the shadow before setupActivity, so it is in
        // place when the activity builds its bridge.
        var webView = new PackageInfo();
        webView.packageName = "webview";
        webView.versionName = "1";
        ShadowWebView.setCurrentWebViewPackage(webView);
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        Assert.assertEquals("https://localhost", bridge.getWebView().getUrl());
        // The dynamic proxy answers getUrl with the root URL; every other method call returns an
        // empty map.
        var request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://localhost/") : Map.of());
        // The response stream is read fully and decoded with the platform default charset.
        var page = new String(bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) request).getData().readAllBytes());
        Assert.assertTrue(page.contains("Une Deux") && page.contains("Capacitor"));
    }
}
