/*
 * Serializable request whose single Kind field is set only through setKind and reads 0 until then.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class QuantityListPost implements Serializable {
  private int Kind;

  public void setKind(int kind) {
    Kind = kind;
  }
}
