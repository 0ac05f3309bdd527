/*
 * Dialog click handler that answers a pending JavaScript request with the default SUCCESS code and
 * its stored entrance, whichever button was clicked.
 */
package com.welsatra.card.vip.dialogs;

import android.content.DialogInterface;

class DialogEntranceListener implements DialogInterface.OnClickListener {

  final JsBridge owner;
  final String key;
  final String entrance;

  DialogEntranceListener(JsBridge owner, String key, String entrance) {
    this.owner = owner;
    this.key = key;
    this.entrance = entrance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.postCallback(key, null, new BridgeResponse()
            .put("entrance", entrance));
  }
}
