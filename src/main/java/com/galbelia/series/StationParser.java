/*
 * Turns an XML station feed into a list of StationInfo using a pull parser. Recognised child
 * elements fill the current station, and the closing numbers element commits it to the list and
 * starts a fresh one. The list is a field, so calling parseStations twice on one parser appends to
 * the earlier result.
 */
package com.galbelia.series;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lib.xml.parser.XmlEvent;
import lib.xml.parser.XmlReader;

public class StationParser {

  List<StationInfo> stations = new ArrayList<>();


    /**
     * A null stream yields an empty list; an exception partway through is printed and the stations
     * committed so far are returned.
     */
    public List<StationInfo> parseStations(InputStream xmlStream) {

        if (xmlStream != null) {
            try {

                InputStreamReader reader = new InputStreamReader(xmlStream);
                XmlReader xmlParser = new XmlReader(reader);
                XmlEvent event = xmlParser.nextEvent();
                StationInfo currentStation = new StationInfo();
                // Each pass ends by pulling one more event, so after a case has read a text value,
                // that pull consumes the next event, normally the field's end tag. Example:
                // <station_name> Radio </station_name> reads " Radio ", stores "Radio", and the
                // end tag is passed over by the pull at the bottom.
                while (event.getType() != XmlEvent.END_DOCUMENT) {
                    switch (event.getType()) {

                        case XmlEvent.START_ELEMENT:
                            if (event.getName().equals("station_name")) {
                                // The value is expected as the very next event; when that event
                                // has no text, as with an empty element, an empty string is stored
                                // instead.
                                event = xmlParser.nextEvent();
                                if(event.getText()!=null){
                                    currentStation.setStationName(event.getText().trim());}
                                else{
                                    currentStation.setStationName("");}

                            } else if (event.getName().equals("Streaming_url")) {
                                event = xmlParser.nextEvent();
                                if(event.getText()!=null){
                                    currentStation.setStreamUrl(event.getText().trim());}
                                else{
                                    currentStation.setStreamUrl("");}
                            } else if (event.getName().equals("leadbolt")) {
                                event = xmlParser.nextEvent();
                                if(event.getText()!=null){
                                    currentStation.setLeadboltId(event.getText().trim());}
                                else{
                                    currentStation.setLeadboltId("");}

                            } else if (event.getName().equals("admob")) {
                                event = xmlParser.nextEvent();
                                if(event.getText()!=null){
                                    currentStation.setAdmobId(event.getText().trim());}
                                else{
                                    currentStation.setAdmobId("");}

                            } else if (event.getName().equals("startapp")) {
                                event = xmlParser.nextEvent();
                                if(event.getText()!=null){
                                    currentStation.setStartappId(event.getText().trim());}
                                else{
                                    currentStation.setStartappId("");}
                            } else if (event.getName().equals("Web")) {
                                event = xmlParser.nextEvent();
                                if(event.getText()!=null){
                                    currentStation.setWebUrl(event.getText().trim());}
                                else{
                                    currentStation.setWebUrl("");}
                            }

                            break;
                        case XmlEvent.END_ELEMENT:

                           // Only a closing numbers tag commits a station, so all fields read
                           // since the previous commit belong to one entry; an entry not closed
                           // before the document ends is not added.
                           if (event.getName().equals("numbers")) {
                               // This extra pull, together with the one at the end of the loop,
                               // passes over the event right after the closing numbers tag.
                               event = xmlParser.nextEvent();
                               stations.add(currentStation);
                               currentStation = new StationInfo();

                            }
                            break;
                    }
                    event = xmlParser.nextEvent();
                }
            } catch (Exception e) {
                System.out.println("Exception=========" + e);
            }
        }
        return stations;
    }
}
