/*
 * Reads the helicopter list from a bundled JSON asset, shows it in a RecyclerView through
 * GenericAdapter and opens TankDetails for a tapped row. onCreate parses the asset into a list of
 * AircraftData, hands that same list to Tanks and to the adapter, and installs a touch listener.
 * Each tap checks the countdown flag in MyApplication: before it expires the details screen opens
 * at once, and after it expires the name and context are stored in MyApplication and the
 * interstitial is shown, whose close handler opens the details. The parser turns each numbered
 * object into one record, using "-" for any missing attribute.
 */
package zaldenor.besthelicopters;

import adapter.GenericAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import application.MyApplication;

import data.Tanks;

import dataObjects.AircraftData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import listener.ViewListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * These are the asset name and the key prefix; entries are looked up as prefix plus index, for
     * example "helicopter_0", "helicopter_1".
     */
    private String pathToJson = "helicopters.txt", prefix = "helicopter_";
    private Toolbar toolbar;
    private GenericAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * One list instance is shared by the adapter, Tanks and the click handler, so a tap position
     * indexes the same record the row shows.
     */
    private ArrayList<AircraftData> mGlobalData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.main_activity_toolbar);
        setSupportActionBar(toolbar);

        mRecyclerView = (RecyclerView) findViewById(R.id.main_activity_recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Parse JSON file and create tank objects
        mGlobalData = parseAndUpdateData(pathToJson);
        // The new object is not stored; only the constructor call with the parsed list takes
        // effect here.
        new Tanks(mGlobalData);

        mAdapter = new GenericAdapter(this, mGlobalData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mRecyclerView.addOnItemTouchListener(new ViewListener(this, mRecyclerView, new ViewListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Context context = view.getContext();
                String name = mGlobalData.get(position).getName();
                // Before the countdown in MyApplication ends the tap opens the details at once,
                // and afterwards it goes through the ad.
                if (!MyApplication.ismTimerHasFinished()) {
                    Intent intent = new Intent(context, TankDetails.class);
                    intent.putExtra(TankDetails.TANK_NAME, name);
                    context.startActivity(intent);
                } else {
                    // These two must be set before showInterstitial, because the ad's close
                    // handler reads them to open the details screen.
                    MyApplication.context = context;
                    MyApplication.tankName = name;
                    MyApplication.showInterstitial();
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    /**
     * Builds the records in key order. The loop runs object.length() times and looks up prefix +
     * i, so the keys must run without gaps from zero. For example, with the keys helicopter_0,
     * helicopter_1 and helicopter_3, the lookup of helicopter_2 throws, the catch prints the
     * trace, and only two records are returned. An entry without an "images" array throws the same
     * way and ends parsing at that entry.
     */
    private ArrayList<AircraftData> parseAndUpdateData(String pathToJson) {
        ArrayList<AircraftData> mGlobalData = new ArrayList<>();
        String json = loadJsonFromAsset(pathToJson);
        try {
            JSONObject object = new JSONObject(json);
            for (int i = 0; i < object.length(); i++) {
                AircraftData newTank = new AircraftData();

                JSONObject tank = object.getJSONObject(prefix + i);
                // Each attribute falls back to "-" when its key is absent, so these fields are
                // never null, and values are read as strings whatever their JSON type.
                newTank.setName(tank.has("tank_name") ? tank.getString("tank_name") : "-");
                newTank.setCrew(tank.has("Crew") ? tank.getString("Crew") : "-");
                newTank.setWeightMaximumTakeoff(tank.has("Weight (maximum take off)") ? tank.getString("Weight (maximum take off)") : "-");
                newTank.setCombatRadius(tank.has("Combat radius") ? tank.getString("Combat radius") : "-");
                newTank.setServiceCeiling(tank.has("Service ceiling") ? tank.getString("Service ceiling") : "-");
                newTank.setRangeWithAux(tank.has("Range with auxiliary fuel tanks") ? tank.getString("Range with auxiliary fuel tanks") : "-");
                newTank.setWeightEmpty(tank.has("Weight (empty)") ? tank.getString("Weight (empty)") : "-");
                newTank.setMaxPayload(tank.has("Maximum payload") ? tank.getString("Maximum payload") : "-");
                newTank.setRotorDiameter(tank.has("Rotor diameter") ? tank.getString("Rotor diameter") : "-");
                newTank.setEngines(tank.has("Engines") ? tank.getString("Engines") : "-");
                newTank.setOrigin(tank.has("tank_origin") ? tank.getString("tank_origin") : "-");
                newTank.setRangeWithPayload(tank.has("Range with payload") ? tank.getString("Range with payload") : "-");
                newTank.setEnginePower(tank.has("Engine power") ? tank.getString("Engine power") : "-");
                newTank.setPassengers(tank.has("Passengers") ? tank.getString("Passengers") : "-");
                newTank.setLength(tank.has("Length") ? tank.getString("Length") : "-");
                newTank.setEnteredService(tank.has("Entered service") ? tank.getString("Entered service") : "-");
                newTank.setWingSpan(tank.has("Wing span") ? tank.getString("Wing span") : "-");
                newTank.setHeight(tank.has("Height") ? tank.getString("Height") : "-");
                newTank.setMaxCruisingSpeed(tank.has("Maximum cruising speed") ? tank.getString("Maximum cruising speed") : "-");
                newTank.setMissiles(tank.has("Missiles") ? tank.getString("Missiles") : "-");
                newTank.setCruisingSpeed(tank.has("Cruising speed") ? tank.getString("Cruising speed") : "-");
                newTank.setEndurance(tank.has("Endurance") ? tank.getString("Endurance") : "-");
                newTank.setMainRotorDiameter(tank.has("Main rotor diameter") ? tank.getString("Main rotor diameter") : "-");
                newTank.setTorpedoes(tank.has("Torpedoes") ? tank.getString("Torpedoes") : "-");
                newTank.setPatrolRadius(tank.has("Patrol radius") ? tank.getString("Patrol radius") : "-");
                newTank.setPatrolEndurance(tank.has("Patrol endurance") ? tank.getString("Patrol endurance") : "-");
                newTank.setPayloadCapacityInt(tank.has("Payload capacity (internal)") ? tank.getString("Payload capacity (internal)") : "-");
                newTank.setPayloadCapacityExt(tank.has("Payload capacity (external)") ? tank.getString("Payload capacity (external)") : "-");
                newTank.setOther(tank.has("Other") ? tank.getString("Other") : "-");
                newTank.setRange(tank.has("Range") ? tank.getString("Range") : "-");
                newTank.setTypicalLoad(tank.has("Typical load") ? tank.getString("Typical load") : "-");
                newTank.setFerryRange(tank.has("Ferry range") ? tank.getString("Ferry range") : "-");
                // Unlike the attributes above, images has no fallback. An empty array is allowed
                // and gives an empty list, which the adapter handles by clearing the row's
                // picture.
                JSONArray newImages = tank.getJSONArray("images");
                ArrayList<String> images = new ArrayList<>();
                for (int k = 0; k < newImages.length(); k++) {
                    images.add(newImages.getString(k));
                }
                newTank.setImages(images);
                mGlobalData.add(newTank);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When parsing stops early, this returns the records built so far, possibly none, instead
        // of failing.
        return mGlobalData;
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On an
     * IOException it prints the trace and returns null.
     */
    private String loadJsonFromAsset(String jsonFileName) {
        try {
            InputStream is = getAssets().open(jsonFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
