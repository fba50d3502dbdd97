/*
 * Request body carrying a gratuity as one integer under the JSON key gratuity.
 */
package com.ce.sdk.domain.scantopay

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GratuityRequest(
    @JsonProperty("gratuity") val gratuity: Int
)
