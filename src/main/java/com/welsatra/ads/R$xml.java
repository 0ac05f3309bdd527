/*
 * Holds eight int keys for xml resources, 0x7f110000 through 0x7f110008 in rising order, with no
 * constant on 0x7f110004; the private constructor blocks instantiation.
 */
package com.welsatra.ads;

public final class R$xml {
  public static final int anythink_bk_gdt_file_path = 0x7f110000;

  public static final int anythink_bk_mtg_file_path = 0x7f110001;

  public static final int anythink_bk_tt_file_path = 0x7f110002;

  public static final int anythink_file_paths = 0x7f110003;

  public static final int gdt_file_path = 0x7f110005;

  public static final int ksad_file_paths = 0x7f110006;

  public static final int mtg_provider_paths = 0x7f110007;

  public static final int network_security_config = 0x7f110008;

  private R$xml() {}
}
