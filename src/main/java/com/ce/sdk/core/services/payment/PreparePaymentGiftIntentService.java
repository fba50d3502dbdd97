/*
 * Prepares a payment for a gift card purchase by POSTing a GiftCardPurchaseRequest to one of two
 * prepare endpoints, then broadcasts the response locally under the prepare_payment_gift_cards
 * action. Whether the request carries a card identifier decides the endpoint. The call always uses
 * the authenticated RestTemplate. A server-coded error broadcasts is_error together with
 * incentivio_code and incentivio_message; any other exception broadcasts only is_error.
 */
package com.ce.sdk.core.services.payment;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.GiftCardPreparePaymentResponse;
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Arrays;
import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class PreparePaymentGiftIntentService extends IntentService {

  private static final String TAG = PreparePaymentGiftIntentService.class.getSimpleName();

  /**
   * These keys belong to this service and differ from the MakePaymentIntentService keys, so
   * callers must put extras under these constants.
   */
  public static final String EXTRA_KEY_REQ_OBJ = "EXTRA_KEY_REQ_OBJ";
  public static final String EXTRA_KEY_RECAPTCHA_TOKEN = "EXTRA_KEY_CAPTCHA_TOKEN";

  public PreparePaymentGiftIntentService() {
    super("PreparePaymentGiftIntentService");
  }

  @Override protected void onHandleIntent(Intent intent) {
    Intent result = new Intent().setAction("com.ce.sdk.core.services.payment.prepare_payment_gift_cards");
    // Everything, including reading the extras, is inside the try. A missing request object
    // therefore ends in the generic catch with an error broadcast rather than escaping the worker.
    try {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.add("CLIENTID", SDKContext.getContextInstance().getClientId());

      String recaptchaToken = intent.getStringExtra(EXTRA_KEY_RECAPTCHA_TOKEN);
      if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
        httpHeaders.set("g-recaptcha-token", recaptchaToken);
      }

      httpHeaders.set("inc-device", "Android");

      httpHeaders.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
      httpHeaders.setContentType(MediaType.APPLICATION_JSON);

      GiftCardPurchaseRequest purchaseRequest =
          (GiftCardPurchaseRequest) intent.getExtras().get(EXTRA_KEY_REQ_OBJ);

      String endPointUrl;
      // A non-null card identifier selects the giftcard add-value prepare path; a null one selects
      // the ecard purchase prepare path.
      if (purchaseRequest.getCardIdentifier() != null) {
        endPointUrl = SDKContext.getContextInstance().getBaseUrl() +
            SDKContext.getContextInstance().getBaseApiName() + "/giftcard/add-value/payment/prepare";
      } else {
        endPointUrl = SDKContext.getContextInstance().getBaseUrl() +
            SDKContext.getContextInstance().getBaseApiName() + "/ecard/purchase/payment/prepare";
      }

      // Unlike the order payment services, this one never falls back to the unauthenticated
      // template.
      RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
      HttpEntity<GiftCardPurchaseRequest> requestWrapper =
          new HttpEntity<>(purchaseRequest, httpHeaders);
      ResponseEntity<GiftCardPreparePaymentResponse> responseWrapper =
          restTemplate.exchange(endPointUrl, HttpMethod.POST, requestWrapper,
              GiftCardPreparePaymentResponse.class, new HashMap<String, String>());

      GiftCardPreparePaymentResponse response = responseWrapper.getBody();

      result.putExtra("prepare_payment_gift_card_response", response);
    } catch (IncentivioRestClientException exception) {
      result.putExtra("is_error", true);
      result.putExtra("incentivio_code", exception.getIncentivioCode());
      result.putExtra("incentivio_message", exception.getIncentivioMessage());
    } catch (Exception e) {
      e.printStackTrace();
      result.putExtra("is_error", true);
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(result);
  }
}
