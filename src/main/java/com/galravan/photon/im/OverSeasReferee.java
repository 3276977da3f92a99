/*
 * Supplies the overseas IM connection endpoints: a shuffled built-in standby address list and a
 * shuffled port list, with no referee download. The singleton hands out that list and the overseas
 * IM host, and saves, reads or removes a persisted AP list through the hw-named preference
 * methods.
 */
package com.galravan.photon.im;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class OverSeasReferee extends Referee {
    /**
     * Built once at class initialization and shared by every caller; clearPreBuildApList empties
     * it for all.
     */
    public final static LinkedList<Address> standbyApList = new LinkedList<>();

    static {
        // A non-null DomainHolder list replaces all eighteen built-in entries: three hosts, each
        // with ports 8001 to 8006.
        LinkedList<Address> newAps = DomainHolder.getInstance().getPreBuildApList();
        if (newAps != null)
            standbyApList.addAll(newAps);
        else {
            standbyApList.add(new Address("im-gateway.example", 8001));
            standbyApList.add(new Address("im-gateway.example", 8002));
            standbyApList.add(new Address("im-gateway.example", 8003));
            standbyApList.add(new Address("im-gateway.example", 8004));
            standbyApList.add(new Address("im-gateway.example", 8005));
            standbyApList.add(new Address("im-gateway.example", 8006));
            standbyApList.add(new Address("203.0.113.21", 8001));
            standbyApList.add(new Address("203.0.113.21", 8002));
            standbyApList.add(new Address("203.0.113.21", 8003));
            standbyApList.add(new Address("203.0.113.21", 8004));
            standbyApList.add(new Address("203.0.113.21", 8005));
            standbyApList.add(new Address("203.0.113.21", 8006));
            standbyApList.add(new Address("203.0.113.22", 8001));
            standbyApList.add(new Address("203.0.113.22", 8002));
            standbyApList.add(new Address("203.0.113.22", 8003));
            standbyApList.add(new Address("203.0.113.22", 8004));
            standbyApList.add(new Address("203.0.113.22", 8005));
            standbyApList.add(new Address("203.0.113.22", 8006));

        }

        Collections.shuffle(standbyApList);
        // These ports go into the static list inherited from Referee, the same one InlandReferee
        // fills, so loading both classes leaves twelve entries.
        LinkedList<Integer> ports = Referee.imPortList;
        ports.add(8001);
        ports.add(8002);
        ports.add(8003);
        ports.add(8004);
        ports.add(8005);
        ports.add(8006);
        Collections.shuffle(ports);
    }

    private OverSeasReferee() {

    }

    private static volatile OverSeasReferee instance;

    /**
     * Empty, so this referee never refreshes its addresses from a server.
     */
    @Override
    public synchronized void checkDownloadReferee() {
    }

    public static OverSeasReferee getInnerInstance() {
        if (instance == null) {
            synchronized (Referee.class) {
                if (instance == null) {
                    instance = new OverSeasReferee();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearPreBuildApList() {
        standbyApList.clear();
    }

    @Override
    public LinkedList<Address> getPreBuildApList() {
        return standbyApList;
    }

    @Override
    public String getDefaultIMHost() {
        return DomainHolder.getInstance().getOverseaIMIHost();
    }

    @Override
    public void saveLocalApList(List<Address> aps) {
        ImPreferenceUtils.saveHwApList(aps);
    }

    @Override
    public List<Address> getLocalApList() {
        return ImPreferenceUtils.getHwApList();
    }

    @Override
    public void removeLocalApList() {
        ImPreferenceUtils.removeHwApList();
    }

}
