/*
 * GroupRetrievalService's receiver calls one of these for each result broadcast: onSuccess with
 * the group, onError otherwise.
 */
package com.ce.sdk.services.mobilelist;

import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives one menu group loaded by GroupRetrievalService.
 */
public interface GroupRetrievalListener {

    void onSuccess(GroupResponse groupResponse);

    void onError(IncentivioException exception);
}
