/*
 * Holds four shared fields that several unrelated operations read and overwrite. The JSON
 * constructor fills them from a handshake object. The interface methods treat pingInterval and
 * pingTimeout as stored times and consume or replace them. recordEngagement measures how long has
 * passed since its last recording. Because sid and upgrades are plain Objects, each method casts
 * them to the type it needs, so each method works only on an instance built with matching field
 * types.
 */
package io.socket.engineio.client;

import android.os.Bundle;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzaar;
import com.google.android.gms.internal.ads.zzabm;
import com.google.android.gms.internal.ads.zzabn;
import com.google.android.gms.internal.ads.zzabo;
import com.google.android.gms.internal.ads.zzaca;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzdy;
import com.google.android.gms.internal.ads.zzfk;
import com.google.android.gms.internal.ads.zzxn;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.measurement.zzoh;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzbi;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzlx;
import com.google.android.gms.measurement.internal.zznd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HandshakeData implements zzaht, zzxo {
  public Object sid, upgrades;
  public long pingInterval;
  public long pingTimeout;

  public HandshakeData(String sid, byte[] upgrades, long pingInterval, long pingTimeout) {
      this.sid = sid;
      this.upgrades = upgrades;
      this.pingInterval = pingInterval;
      this.pingTimeout = pingTimeout;
  }
  public HandshakeData(){

  }
  /**
   * Subtracts pingInterval and truncates the result to int, so 5000 against a pingInterval of 3000
   * gives 2000. Differences outside the int range wrap around.
   */
  public final int intOffsetFrom(long value) {
    return (int) (value - this.pingInterval);
  }

    /**
     * Throws JSONException if any of the four keys is missing or has the wrong type. Upgrades are
     * copied in array order, and an empty JSON array gives a zero-length array.
     */
    public HandshakeData(String data) throws JSONException{
        String[] upgradesString;
        JSONObject obj = new JSONObject(data);
        JSONArray upgradesJsonArray = obj.getJSONArray("upgrades");
        int length = upgradesJsonArray.length();
        upgradesString = new String[length];
        for (int i = 0; i < length; i++) {
            upgradesString[i] = upgradesJsonArray.getString(i);
        }
        sid = obj.getString("sid");
        upgrades = upgradesString;
        pingInterval = obj.getLong("pingInterval");
        pingTimeout = obj.getLong("pingTimeout");
    }

  public final zzxn getSid() {
    zzxn sidValue = (zzxn) this.sid;
    // Throws NullPointerException when sid is null, so this method never returns null.
    sidValue.getClass();
    return sidValue;
  }

  /**
   * Hands out a stored pingTimeout only once. A value of 5 is cleared to -1 and 5 returns -7.
   * Every later call returns -1 until pingTimeout is set again.
   */
  @Override
  public final long zzd(zzaar input) {
    long pending = this.pingTimeout;
    if (pending >= 0) {
      this.pingTimeout = -1L;
      return -(pending + 2);
    }
    return -1L;
  }

  @Override
  public final zzaca zze() {
    // pingInterval equal to -1 counts as unset, and that condition is passed to zzdy.zzf before
    // the result is built.
    zzdy.zzf(this.pingInterval != -1);
    return new zzabm((zzabo) this.sid, this.pingInterval);
  }

  @Override
  public final void zzg(long time) {
    // Replaces pingTimeout with the entry of the zza array at the index that zzfk.zzc returns for
    // time.
    long[] times = ((zzabn) this.upgrades).zza;
    this.pingTimeout = times[zzfk.zzc(times, time, true)];
  }

  public HandshakeData(long start) {
    // A fresh instance has a null sid, so this check receives true.
    zzdy.zzf(((zzxn) this.sid) == null);
    this.pingInterval = start;
    // pingTimeout is set 65536 past start, so a start of 0 gives 65536.
    this.pingTimeout = start + 65536;
  }

  public final boolean recordEngagement(long now, boolean force, boolean suppressEvent) {
    ((zzlx) this.upgrades).zzt();
    ((zzlx) this.upgrades).zzu();
    ((zzog) zzoh.zza.get()).zza();
    if (!((zzlx) this.upgrades).zze().zzf(null, zzbi.zzbn_2)
        || ((zzhf) ((zzlx) this.upgrades).callbacks).zzac()) {
      zzgd storage = ((zzlx) this.upgrades).zzk();
      long currentTimeMillis = ((DefaultClock) ((zzlx) this.upgrades).zzb()).currentTimeMillis();
      storage.zzk.zza(currentTimeMillis);
    }
    // pingInterval holds the time of the last recording. For example, now 5000 with pingInterval
    // 4500 gives 500, which fails unless force is set.
    long elapsed = now - this.pingInterval;
    // Exposures shorter than one second are only recorded when forced.
    if (force || elapsed >= 1000) {
      if (!suppressEvent) {
        // pingTimeout holds the time of the last sent event, so the reported time is re-measured
        // from that point.
        elapsed = now - this.pingTimeout;
        this.pingTimeout = now;
      }
      zzfr log = ((zzlx) this.upgrades).zzj();
      log.zzl.zza(Long.valueOf(elapsed), "Recording user engagement, ms");
      Bundle bundle = new Bundle();
      bundle.putLong("_et", elapsed);
      zznd.zza(((zzlx) this.upgrades).zzn().zza(!((zzlx) this.upgrades).zze().zzu()), bundle, true);
      if (!suppressEvent) {
        ((zzlx) this.upgrades).zzm().zzc("auto", "_e", bundle);
      }
      // The next measurement starts from now, whether or not the event was sent.
      this.pingInterval = now;
      ((zzaw) this.sid).zza();
      ((zzaw) this.sid).zza(3600000L);
      return true;
    }
    // On this path no field is changed, so the short interval still counts toward the next call.
    zzfr log = ((zzlx) this.upgrades).zzj();
    log.zzl.zza(Long.valueOf(elapsed), "Screen exposed for less than 1000 ms. Event not sent. time");
    return false;
  }
  public final HandshakeData getUpgradeData(){
      HandshakeData data = (HandshakeData) this.upgrades;
      // Returns null when upgrades is null or its sid is null.
      return (data == null || (zzxn) data.sid==null) ? null : data;
  }
}
