/*
 * Mutable record for one aircraft: a list of image strings plus many specification values, each
 * kept as free text. Every field has a plain getter and setter that store or return the value
 * exactly as given, with no parsing, checking or copying. A new instance starts with every field
 * null, so readers must handle null until the matching setter has run. Numeric-looking values such
 * as weights, speeds and ranges stay strings, so sorting or arithmetic on them needs the caller to
 * parse them first.
 */
package dataObjects;

import java.util.ArrayList;

public class AircraftData {
    /**
     * Stored by reference and null until setImages is called, not an empty list.
     */
    private ArrayList<String> images;
    /**
     * Free text that nothing requires to be set or unique, so it cannot be relied on as a lookup
     * key.
     */
    private String name;
    private String crew;
    /**
     * Like every measurement below, any unit or number format travels inside the string itself and
     * is never checked.
     */
    private String weightMaximumTakeoff;
    private String combatRadius;
    private String serviceCeiling;
    private String rangeWithAux;
    private String weightEmpty;
    private String maxPayload;
    /**
     * Kept apart from mainRotorDiameter: the two setters write different fields, so a value set
     * through one is not seen through the other.
     */
    private String rotorDiameter;
    private String engines;
    private String rangeWithPayload;
    private String enginePower;
    /**
     * Text rather than a count, so any wording is accepted and must be parsed before computing
     * with it.
     */
    private String passengers;
    private String length;
    private String enteredService;
    private String wingSpan;
    private String height;
    private String maxCruisingSpeed;
    private String missiles;
    private String cruisingSpeed;
    private String endurance;
    private String mainRotorDiameter;
    private String torpedoes;
    private String patrolRadius;
    private String patrolEndurance;
    /**
     * The Ext and Int payload values are separate fields with no link between them.
     */
    private String payloadCapacityExt;
    private String payloadCapacityInt;
    private String other;
    /**
     * range, rangeWithAux, rangeWithPayload and ferryRange are independent fields, and setting one
     * never fills another.
     */
    private String range;
    private String typicalLoad;
    private String ferryRange;
    private String origin;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this record.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show through getImages, and
     * passing null clears the images.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    /**
     * Returns null if setName was never called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCrew() {
        return crew;
    }

    public void setCrew(String crew) {
        this.crew = crew;
    }

    public String getWeightMaximumTakeoff() {
        return weightMaximumTakeoff;
    }

    /**
     * Overwrites any earlier value, keeping no history.
     */
    public void setWeightMaximumTakeoff(String weightMaximumTakeoff) {
        this.weightMaximumTakeoff = weightMaximumTakeoff;
    }

    public String getCombatRadius() {
        return combatRadius;
    }

    public void setCombatRadius(String combatRadius) {
        this.combatRadius = combatRadius;
    }

    public String getServiceCeiling() {
        return serviceCeiling;
    }

    public void setServiceCeiling(String serviceCeiling) {
        this.serviceCeiling = serviceCeiling;
    }

    public String getRangeWithAux() {
        return rangeWithAux;
    }

    public void setRangeWithAux(String rangeWithAux) {
        this.rangeWithAux = rangeWithAux;
    }

    public String getWeightEmpty() {
        return weightEmpty;
    }

    public void setWeightEmpty(String weightEmpty) {
        this.weightEmpty = weightEmpty;
    }

    public String getMaxPayload() {
        return maxPayload;
    }

    public void setMaxPayload(String maxPayload) {
        this.maxPayload = maxPayload;
    }

    public String getRotorDiameter() {
        return rotorDiameter;
    }

    public void setRotorDiameter(String rotorDiameter) {
        this.rotorDiameter = rotorDiameter;
    }

    public String getEngines() {
        return engines;
    }

    public void setEngines(String engines) {
        this.engines = engines;
    }

    public String getRangeWithPayload() {
        return rangeWithPayload;
    }

    public void setRangeWithPayload(String rangeWithPayload) {
        this.rangeWithPayload = rangeWithPayload;
    }

    public String getEnginePower() {
        return enginePower;
    }

    public void setEnginePower(String enginePower) {
        this.enginePower = enginePower;
    }

    public String getPassengers() {
        return passengers;
    }

    public void setPassengers(String passengers) {
        this.passengers = passengers;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Returned as stored text, so comparing two records by this value compares strings, not dates.
     */
    public String getEnteredService() {
        return enteredService;
    }

    public void setEnteredService(String enteredService) {
        this.enteredService = enteredService;
    }

    public String getWingSpan() {
        return wingSpan;
    }

    public void setWingSpan(String wingSpan) {
        this.wingSpan = wingSpan;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMaxCruisingSpeed() {
        return maxCruisingSpeed;
    }

    public void setMaxCruisingSpeed(String maxCruisingSpeed) {
        this.maxCruisingSpeed = maxCruisingSpeed;
    }

    public String getMissiles() {
        return missiles;
    }

    public void setMissiles(String missiles) {
        this.missiles = missiles;
    }

    public String getCruisingSpeed() {
        return cruisingSpeed;
    }

    public void setCruisingSpeed(String cruisingSpeed) {
        this.cruisingSpeed = cruisingSpeed;
    }

    public String getEndurance() {
        return endurance;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public String getMainRotorDiameter() {
        return mainRotorDiameter;
    }

    public void setMainRotorDiameter(String mainRotorDiameter) {
        this.mainRotorDiameter = mainRotorDiameter;
    }

    public String getTorpedoes() {
        return torpedoes;
    }

    public void setTorpedoes(String torpedoes) {
        this.torpedoes = torpedoes;
    }

    public String getPatrolRadius() {
        return patrolRadius;
    }

    public void setPatrolRadius(String patrolRadius) {
        this.patrolRadius = patrolRadius;
    }

    public String getPatrolEndurance() {
        return patrolEndurance;
    }

    public void setPatrolEndurance(String patrolEndurance) {
        this.patrolEndurance = patrolEndurance;
    }

    public String getPayloadCapacityExt() {
        return payloadCapacityExt;
    }

    public void setPayloadCapacityExt(String payloadCapacityExt) {
        this.payloadCapacityExt = payloadCapacityExt;
    }

    public String getPayloadCapacityInt() {
        return payloadCapacityInt;
    }

    public void setPayloadCapacityInt(String payloadCapacityInt) {
        this.payloadCapacityInt = payloadCapacityInt;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getTypicalLoad() {
        return typicalLoad;
    }

    public void setTypicalLoad(String typicalLoad) {
        this.typicalLoad = typicalLoad;
    }

    public String getFerryRange() {
        return ferryRange;
    }

    public void setFerryRange(String ferryRange) {
        this.ferryRange = ferryRange;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Stores the value as given; as with every setter here, null or empty text is accepted.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
