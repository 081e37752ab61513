package com.talvatia.pay.http;

import android.net.Network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves host names on one given network (the Wi-Fi network HttpManager binds its Wi-Fi clients
 * to). Before a network is set it falls back to the system lookup.
 */
public class NetworkDns implements Dns {

    private static NetworkDns instance;

    private Network network;

    public static synchronized NetworkDns getInstance() {
        if (instance == null) {
            instance = new NetworkDns();
        }
        return instance;
    }

    private NetworkDns() {
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Network current = network;
        if (current == null) {
            return Dns.SYSTEM.lookup(hostname);
        }
        return Arrays.asList(current.getAllByName(hostname));
    }
}
