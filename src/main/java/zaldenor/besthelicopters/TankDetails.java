/*
 * Shows a detail screen for one aircraft, chosen by the name the launching Intent carries.
 * onCreate reads that name, uses it as the toolbar title and resolves the record through findTank,
 * which searches the static Tanks.tanks list. populateData then loads the first image into the
 * header and appends one label/value row per attribute. The same record's image list feeds a
 * horizontal gallery whose taps open a slideshow dialog at the tapped picture, and a banner ad is
 * requested last. The tank field holds the record found in onCreate, and the gallery click
 * listener reads it later.
 */
package zaldenor.besthelicopters;

import adapter.ImageGalleryAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import data.Tanks;

import dataObjects.AircraftData;

import fragments.SlideshowDialogFragment;

public class TankDetails extends AppCompatActivity {

    /**
     * Key under which the caller puts the aircraft name into the Intent; findTank compares that
     * value with AircraftData.getName() using exact, case-sensitive equals.
     */
    public static String TANK_NAME = "tank";
    private Toolbar toolbar;
    private LinearLayout myLinearLayout;
    private RecyclerView mPhotoGalleryRv;
    private ImageGalleryAdapter mImageAdapter;
    /**
     * Assigned once in onCreate before any view is filled, and read again inside the gallery click
     * listener each time a thumbnail is tapped.
     */
    private AircraftData tank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, because they search
        // this layout.
        setContentView(R.layout.activity_single_tank_item);

        myLinearLayout = (LinearLayout)findViewById(R.id.single_tank_layout);
        Intent intent = getIntent();
        // When the extra is missing, tankName is null, no record's name equals it, and findTank
        // falls back to a blank AircraftData.
        String tankName = intent.getStringExtra(TANK_NAME);

        toolbar = (Toolbar) findViewById(R.id.single_tank_item_toolbar);

        // getSupportActionBar returns this toolbar only after this call; the up arrow enabled next
        // arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(tankName);

        // Must run before populateData and before the adapter is built, since both read this
        // record.
        tank = findTank(tankName);

        // populateData reads getImages().get(0), so the resolved record needs at least one image
        // entry.
        populateData(tank);

        mPhotoGalleryRv = (RecyclerView) findViewById(R.id.tank_image_gallery);
        // The adapter gets the same list that the click listener later passes to the slideshow, so
        // a gallery position points at the same picture in both.
        mImageAdapter = new ImageGalleryAdapter(getApplicationContext(),tank.getImages());
        // Horizontal and not reversed, so image 0 sits at the left edge and later images follow to
        // the right.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TankDetails.this, LinearLayoutManager.HORIZONTAL, false);
        mPhotoGalleryRv.setLayoutManager(mLayoutManager);
        mPhotoGalleryRv.setItemAnimator(new DefaultItemAnimator());

        mPhotoGalleryRv.setAdapter(mImageAdapter);

        mImageAdapter.notifyDataSetChanged();

        // RecyclerTouchListener turns touches on the gallery into the onClick and onLongClick
        // calls below, passing the adapter position of the touched item.
        mPhotoGalleryRv.addOnItemTouchListener(new ImageGalleryAdapter.RecyclerTouchListener(getApplicationContext(), mPhotoGalleryRv, new ImageGalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Bundle bundle = new Bundle();
                // The whole list goes along with the tapped index, so tapping the third thumbnail
                // passes position 2 and the slideshow opens on that picture rather than the first.
                bundle.putSerializable("photos", tank.getImages());
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                // show adds the dialog under the tag "slideshow" and commits the transaction that
                // was begun above.
                newFragment.show(ft, "slideshow");
            }

            // A long press is received but has no effect.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The ad request comes after the content and gallery are set up.
        loadBanner();
    }

    /**
     * Builds a default AdRequest with no extra options and loads it into the AdView declared in
     * this screen's layout.
     */
    private void loadBanner() {
        AdView mAdView = (AdView) findViewById(R.id.tank_details_adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true only for the home case. That case finishes this activity, and the user
        // returns to the screen that started it.
        boolean ret = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                // Any other item goes to the default handling, and its result is returned.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Fills the header image, then appends the attribute rows in the order written below, and that
     * order is the on-screen order. Rows are never cleared, so a second call would add a second
     * full set under the first. A row is added even when its value is empty.
     */
    private void populateData(AircraftData tank) {
        ImageView imageView = (ImageView) findViewById(R.id.single_tank_main_image);

        // The URL is the fixed base plus the toString of the first image entry. For example, an
        // entry "x.jpg" yields the base followed by "x.jpg".
        String fullPath = "http://images.example/public_html/army/helicopters/new/" + tank.getImages().get(0).toString();
        // Glide first shows a copy at half the target size as a thumbnail and cross-fades to the
        // full image, center-cropped to fill the view. DiskCacheStrategy.ALL keeps both the source
        // and the transformed result on disk.
        Glide.with(this).load(fullPath)
                .thumbnail(0.5f)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        // One inflater is fetched here and reused for every row.
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout m;
        TextView name, definition;

        // With a null parent, the layout parameters on the row's root element are dropped, and
        // addView applies myLinearLayout's default parameters instead.
        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        // The label is a fixed English string, and the value is whatever the matching getter
        // returns.
        name.setText("Name");
        definition.setText(tank.getName());
        myLinearLayout.addView(m);

        // Each following block repeats the same four steps with a new label and getter. To add or
        // move an attribute, copy a block and place it where the row should appear.
        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Crew");
        definition.setText(tank.getCrew());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Weight (maximum take off)");
        definition.setText(tank.getWeightMaximumTakeoff());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Combat radius");
        definition.setText(tank.getCombatRadius());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Service ceiling");
        definition.setText(tank.getServiceCeiling());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        // Distinct from the later "Range with payload", "Range" and "Ferry range" rows, each of
        // which reads its own getter.
        name.setText("Range with auxiliary fuel tanks");
        definition.setText(tank.getRangeWithAux());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Weight (empty)");
        definition.setText(tank.getWeightEmpty());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Maximum payload");
        definition.setText(tank.getMaxPayload());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Rotor diameter");
        definition.setText(tank.getRotorDiameter());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Engines");
        definition.setText(tank.getEngines());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Origin");
        definition.setText(tank.getOrigin());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Range with payload");
        definition.setText(tank.getRangeWithPayload());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Engine power");
        definition.setText(tank.getEnginePower());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Passengers");
        definition.setText(tank.getPassengers());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Length");
        definition.setText(tank.getLength());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Entered service");
        definition.setText(tank.getEnteredService());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Wing span");
        definition.setText(tank.getWingSpan());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Height");
        definition.setText(tank.getHeight());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Maximum cruising speed");
        definition.setText(tank.getMaxCruisingSpeed());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Missiles");
        definition.setText(tank.getMissiles());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Cruising speed");
        definition.setText(tank.getCruisingSpeed());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Endurance");
        definition.setText(tank.getEndurance());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        // Read from a separate getter than the earlier "Rotor diameter" row, so both rows appear
        // when both values are set.
        name.setText("Main rotor diameter");
        definition.setText(tank.getMainRotorDiameter());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Torpedoes");
        definition.setText(tank.getTorpedoes());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Patrol radius");
        definition.setText(tank.getPatrolRadius());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Patrol endurance");
        definition.setText(tank.getPatrolEndurance());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Payload capacity (external)");
        definition.setText(tank.getPayloadCapacityExt());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Payload capacity (internal)");
        definition.setText(tank.getPayloadCapacityInt());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        // Catch-all row that displays whatever text getOther holds.
        name.setText("Other");
        definition.setText(tank.getOther());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Range");
        definition.setText(tank.getRange());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        name.setText("Typical load");
        definition.setText(tank.getTypicalLoad());
        myLinearLayout.addView(m);

        m = (LinearLayout) inflater.inflate(R.layout.single_tank_brief_item, null);
        name = (TextView) m.findViewById(R.id.single_tank_name);
        definition = (TextView) m.findViewById(R.id.single_tank_definition);
        // Last row, so it sits at the bottom of the list.
        name.setText("Ferry range");
        definition.setText(tank.getFerryRange());
        myLinearLayout.addView(m);
    }

    /**
     * Scans Tanks.tanks in order and returns the first record whose name equals tankName exactly.
     * If two entries share a name, the earlier one wins. The method never returns null, which lets
     * onCreate call methods on the result without a check.
     */
    private AircraftData findTank(String tankName) {
        for (AircraftData tank : Tanks.tanks) {
            if(tank.getName().equals(tankName)){
                return tank;
            }
        }
        // No match yields a freshly built, empty record, and the screen is then drawn from
        // whatever defaults that record holds.
        return new AircraftData();
    }
}
