/*
 * Holds one shared list of aircraft records, replaced by each constructor call.
 */
package data;

import dataObjects.AircraftData;

import java.util.ArrayList;

public class Tanks {
    public static ArrayList<AircraftData> tanks;
    public Tanks(ArrayList<AircraftData> newTanks){
        tanks = newTanks;
    }
}
