/*
 * Process-wide registry that issues random UUID tokens for ad entrances and later maps a token
 * back to its entrance string. The holder class creates the single instance on first getInstance
 * call.
 */
package com.welsatra.card.vip.dialogs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EntranceManager {

  static class EntranceManagerHolder {
    static final EntranceManager INSTANCE = new EntranceManager();
  }

  /**
   * Maps each token to its entrance; every create call adds an entry and no method here removes
   * one.
   */
  private Map<String, Entrance> entries = new HashMap<>();

  public static EntranceManager getInstance() {
    return EntranceManagerHolder.INSTANCE;
  }

  public String createRewardVideoEntry(String entrance) {
    String uuid = UUID.randomUUID().toString();
    entries.put(uuid, new Entrance(entrance, "rewardVideo"));
    return uuid;
  }

  public String resolveEntry(String uuid) {
    Entrance entrance = entries.get(uuid);
    // An unknown or null token yields the literal "ERROR_ENTRANCE" rather than null.
    return (entrance != null) ? entrance.getValue() : "ERROR_ENTRANCE";
  }

  private EntranceManager() {
  }

  public String createEntry(String entrance, String type) {
    // Only "rewardVideo" and "interstitial" create an entry; any other type returns "ERROR_ID" and
    // stores nothing, while a null type throws NullPointerException from the string switch.
    switch (type) {
      case "rewardVideo":
        return createRewardVideoEntry(entrance);
      case "interstitial":
        return createInterstitialEntry(entrance);
    }
    return "ERROR_ID";
  }

  public String createInterstitialEntry(String entrance) {
    String uuid = UUID.randomUUID().toString();
    entries.put(uuid, new Entrance(entrance, "interstitial"));
    return uuid;
  }

  static class Entrance {

    private String value;
    private String type;

    public Entrance(String value, String type) {
      this.value = value;
      this.type = type;
    }

    public String getValue() {
      return value;
    }

  }

}
