package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ce.android.base.app.R;
import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.StandInApplication;
import com.ce.testing.Tap;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Scan to pay: the hub's button, the cards as QR codes from the stand-in, a tip, the till. */
@RunWith(RobolectricTestRunner.class)
public class ScanToPayActivityTest {

    @Test
    public void theTillRedeemsTheGiftCardQrWithTheChosenTip() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "Scan to pay");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanToPayActivity.class.getName(), opened.getComponent().getClassName());

        ScanToPayActivity scan = Robolectric.buildActivity(ScanToPayActivity.class, opened).setup().get();
        Host.idle();
        List<String> texts = Screen.visibleTexts(scan);
        assertTrue(texts.toString(), texts.contains("Scan for rewards"));
        assertTrue(texts.toString(), texts.contains("$25.00"));
        assertTrue(texts.toString(), texts.contains("Ending in 4242"));

        scan.findViewById(R.id.tipOption3).performClick();
        Host.idle();
        String token = qrCodeOnScreen(scan);

        JsonNode sale = till(token, "item-coffee");
        assertEquals(2000, sale.path("orderTotal").path("gratuity").asLong());
        assertTrue(sale.toString(), sale.path("orderTotal").path("total").asLong() > 2000);
    }

    /** Reads the first card's QR code as a till's scanner would. */
    private static String qrCodeOnScreen(ScanToPayActivity scan) throws Exception {
        ImageView qr = scan.findViewById(R.id.qrImageView);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The shop's till (the stand-in's point of sale) rings up one item against a scanned code. */
    private static JsonNode till(String token, String itemId) throws Exception {
        ObjectMapper json = new ObjectMapper();
        HttpURLConnection http = (HttpURLConnection) new URL(StandInApplication.backend().baseUrl() + "/stub/pos/scantopay").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        String body = "{\"token\":\"" + token + "\",\"locationId\":\"store-1001\",\"items\":[{\"itemId\":\"" + itemId + "\",\"quantity\":1}]}";
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return json.readTree(in);
        }
    }
}
