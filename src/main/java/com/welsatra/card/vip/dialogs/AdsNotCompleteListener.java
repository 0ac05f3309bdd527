/*
 * Dialog click handler that answers a pending JavaScript request with the ADS_NOT_COMPLETE code
 * and the stored entrance; the button pressed is ignored.
 */
package com.welsatra.card.vip.dialogs;

import android.content.DialogInterface;

class AdsNotCompleteListener implements DialogInterface.OnClickListener {

  final JsBridge owner;
  final String key;
  final String entrance;

  AdsNotCompleteListener(JsBridge owner, String key, String entrance) {
    this.owner = owner;
    this.key = key;
    this.entrance = entrance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.postCallback(key, null, new BridgeResponse(ResultCode.ADS_NOT_COMPLETE)
            .put("entrance", entrance));
  }
}
