package com.galbelia.series;

import android.content.Context;

import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads the station XML over HTTP and hands it to StationParser.
 */
public class StationLoader {
    List<StationInfo> stations;
    NetworkUtil networkUtil = new NetworkUtil();
    String configText;

    public StationLoader(String configText) {

        this.configText = configText;
    }

    /**
     * This blocks on the network, so callers must run it off the main thread. It returns null when
     * offline or when the response has no body. On an exception, which is only printed, it returns
     * whatever stations already held.
     */
    public List<StationInfo> fetchStations(Context context) {
        try {
            if (NetworkUtil.isNetworkAvailable(context)) {
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet("http://stations.example/andronew00/1342.xml");
                HttpResponse loadDataResponse = client.execute(get);
                HttpEntity loadEntity = loadDataResponse.getEntity();
                if (loadEntity != null) {
                    InputStream reader = loadEntity.getContent();
                    StationParser stationParser = new StationParser();
                    stations = stationParser.parseStations(reader);
                    reader.close();

                }
            }
            return stations;
        } catch (Exception e) {e.printStackTrace();}
      return stations;
    }
}
