/*
 * Shows one story's detail text and large image, read once from the database node named by the
 * category, subcategory and story keys in the intent, and lets the user share the text. The read
 * callback and the options menu can finish in either order, so each sets the share intent only
 * when the other's part is ready: the callback checks for the provider and the menu checks for the
 * text. The shared text is the story as plain text followed by a store link built from the package
 * name.
 */
package com.galrevik.mimascota.ui.detalle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrevik.mimascota.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;

public class TextoDetalle extends AppCompatActivity  {
    Context context;
    TextView detalle;
    ImageView imagen;
    private String titulo;
    private String llave;
    private String key_categoria;
    private String key_subcategoria;
    ShareActionProvider myShareActionProvider;
    String textoCompartir;
    String appPackageName; // getPackageName() from Context or Activity object
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texto_detalle);
        appPackageName= getPackageName();
        context=getApplicationContext();
        FirebaseStorage.getInstance();
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // All four extras are read without checks; a missing bundle fails here.
        Bundle extras = getIntent().getExtras();
        titulo= extras.getString("titulo");
        key_subcategoria= extras.getString("subcategoria_key");
        key_categoria= extras.getString("categoria_key");
        llave= extras.getString("llave");
        collapsingToolbar.setTitle(titulo);

        detalle=(TextView) findViewById(R.id.txtDescripcion);
        imagen=(ImageView) findViewById(R.id.imgDetalle);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Reads the single story node once, so later database changes are not reflected on screen.
        DatabaseReference RootRef = database.getReference("historias/"+key_categoria+"/"+key_subcategoria+"/"+llave);
        RootRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing detail child gives the text null, since String.valueOf turns a null
                // value into that word.
                String texto=String.valueOf(dataSnapshot.child("detalle").getValue());
                detalle.setText(Html.fromHtml(texto));
                // The shared text is the rendered HTML as plain text with every newline removed
                // and both ends trimmed: a rendered Uno\nDos\n becomes UnoDos.
                textoCompartir=Html.fromHtml(texto).toString().replaceAll("\n","").trim();
                // The share intent is set here if the menu already exists, else when it is created.
                if (myShareActionProvider != null) {
                    myShareActionProvider .setShareIntent(createShareIntent());
                }
                // The same null rule applies as for the detail; the background drawable stays when
                // the URL cannot be loaded.
                String imagenUrl=String.valueOf(dataSnapshot.child("imagen_grande").getValue());
                Picasso.with(context)
                        .load(imagenUrl)
                        .placeholder(R.drawable.fondomascotas)
                        .error(R.drawable.fondomascotas)
                        .into(imagen);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("textoDetalle", "Failed to read value.", error.toException());
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.compartir);

        // Fetch and store ShareActionProvider
        myShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        // textoCompartir stays null until the read callback has run.
        if (textoCompartir != null) {
            myShareActionProvider.setShareIntent(createShareIntent());
        }

        // The chosen share target is not recorded; the callback returns false.
        myShareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
            @Override
            public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
                intent.getComponent().getPackageName();
                return false;
            }
        });
        return true;
    }
    // Call to update the share intent
    private Intent createShareIntent() {
        // Builds a plain-text send intent whose text is the story, a blank line, the prompt line
        // and a store link ending in the package name from getPackageName.
        String playStore="https://play.google.com/store/apps/details?id="+appPackageName;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,textoCompartir+"\n\nVea más en: \n "+playStore+"\n");
        return shareIntent;
    }
}
