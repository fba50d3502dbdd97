package com.ce.sdk.services.dynamicenvironment;

import com.ce.sdk.domain.dynamicenvironments.DynamicEnvironmentsResponse;
import com.ce.sdk.exception.IncentivioException;

import java.util.ArrayList;

/**
 * This is the callback for the Dynamic Environment Service.
 */
public interface DynamicEnvironmentListener {
  /**
   * This will execute when dynamic environment service has been successfully requested.
   *
   * @param dynamicEnvironmentsResponseList the list of dynamic environments this client has.
   */
  void onDynamicEnvironmentServiceSuccess(ArrayList<DynamicEnvironmentsResponse> dynamicEnvironmentsResponseList);

  /**
   * This will execute when an error occurred while getting the dynamic environments.
   *
   * @param systemError the exception object describing the error that occurred during the request for dynamic environments.
   */
  void onDynamicEnvironmentServiceError(IncentivioException systemError);
}
