/*
 * Holds a host and port, either parsed from "host:port" text or given directly. Instances compare
 * field by field and print back in the same form.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

public class HostPort
{
  public String host;
  public int port;

  public HostPort()
  {
  }

  /** Parses an address of the form "host:port". */
  public HostPort(String address)
  {
    // Null or empty input leaves host null and port 0.
    if (TextUtils.isEmpty(address))
      return;
    String[] parts = address.split(":");
    // A split that does not give exactly two parts, e.g. "a:b:c" giving three, also leaves both
    // fields unset.
    if (parts.length != 2)
      return;
    this.host = parts[0];
    try
    {
      // A non-numeric port is logged and leaves port 0, while host stays set.
      this.port = Integer.parseInt(parts[1]);
      return;
    }
    catch (Exception e)
    {
        MDLog.printErrStackTrace("MoPush-IM", e);
    }
  }

  public HostPort(String host, int port)
  {
    this.host = host;
    this.port = port;
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o instanceof HostPort))
    {
      HostPort other = (HostPort)o;
      if ((TextUtils.equals(this.host, other.host)) && (this.port == other.port))
        return true;
    }
    return false;
  }

  public String toString()
  {
    return String.format("%s:%d", this.host, this.port);
  }
}
