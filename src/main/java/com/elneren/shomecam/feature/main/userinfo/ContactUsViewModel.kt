/*
 * Adds nothing to BaseViewModel and serves only as the web screens' view-model type.
 */
package com.elneren.shomecam.feature.main.userinfo

import com.elneren.shomecam.BaseViewModel

class ContactUsViewModel: BaseViewModel() {

}
