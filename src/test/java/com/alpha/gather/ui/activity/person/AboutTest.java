/*
 * Opens About from the mine tab and checks the version text, then opens the official site and the
 * licence page in WebActivity. Robolectric's WebView renders no pages, so the test reads the last
 * loaded URL from the shadow, fetches the licence page itself, and passes each page title to the
 * screen's chrome client through pageTitled, as if the page had arrived.
 */
package com.alpha.gather.ui.activity.person;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** About — the app's version, and the official site and licence pages in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsVersionAndOpensOfficialSiteAndLicence() throws Exception {
        Activity main = StartFlow.signIn("13200140071");
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_about);
        Activity about = follow(main);
        assertEquals("版本号 1.0.0", ((TextView) about.findViewById(R.id.versionView)).getText().toString());

        click(about, R.id.llOfficialView);
        Activity site = follow(about);
        assertEquals(WebActivity.class, site.getClass());
        assertEquals("http://www.official-site.example", shadowOf(web(site)).getLastLoadedUrl());
        pageTitled(site, "首页");
        assertTrue(StartFlow.visibleTexts(site).contains("应用官网"));
        // Finishing the site screen leaves About in front, so the licence row can be followed
        // next.
        site.finish();

        click(about, R.id.llLicenceView);
        Activity licence = follow(about);
        String url = shadowOf(web(licence)).getLastLoadedUrl();
        // The licence address is built on the gather.api.base system property, so the expected
        // value is read from the same property.
        assertEquals(System.getProperty("gather.api.base") + "member/html/certificate.html", url);
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("<h3>证照信息</h3>"));
        // The title is cut from the fetched HTML: 7 is the length of the opening title tag, so the
        // substring is exactly the text between the tags.
        pageTitled(licence, page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>")));
        assertTrue(StartFlow.visibleTexts(licence).contains("证照信息"));
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /** The web view reports the loaded page's title, as it does once the page is in. */
    private static void pageTitled(Activity activity, String title) {
        // Calling onReceivedTitle directly is the only way the screen receives a title here.
        // Idling then runs whatever the screen posted in response.
        shadowOf(web(activity)).getWebChromeClient().onReceivedTitle(web(activity), title);
        StartFlow.idle(0);
    }
}
