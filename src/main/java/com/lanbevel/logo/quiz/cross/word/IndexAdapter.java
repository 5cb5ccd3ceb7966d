/*
 * Binds one list row per crossword number, with six thumbnails (three per pack), each pack's
 * solved progress and the pack title. Rows for crosswords up to currentCross are fully opaque, and
 * tapping either image group opens LevelActivity for pack 1 or pack 2. Later rows are drawn at
 * half opacity and ignore taps. Image IDs and solved counts come from flat arrays that hold six
 * and two entries per crossword.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IndexAdapter extends BaseAdapter {

    private Context context;
    private Resources resources;
    private int[] level;
    /**
     * Six resource IDs per crossword: three for pack 1, then three for pack 2.
     */
    private int[] indexIds;
    private int[] solvedCounts;
    private String[] names;
    /**
     * Highest unlocked crossword number; it sets both the row opacity and whether taps open a
     * level.
     */
    private int currentCross;


    public IndexAdapter(Context context, int[] level,int currentCross,int[] indexIds,int[] solvedCounts,String[] names) {
        this.level = level;
        this.context = context;
        this.currentCross = currentCross;
        this.indexIds = indexIds;
        this.solvedCounts = solvedCounts;
        this.names = names;
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return level.length;
    }

    @Override
    public Object getItem(int position) {
        // The row's own index serves as the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are the position offset by 9000, so position 0 has ID 9000.
        return position+9000;
    }

    /**
     * The function of this method is to inflate the xml which shows the details of the pack etc
     * and also set up the UI elements.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        PackHolder holder;

        //If the view is new, inflate it.
        //Else fetch holder
        if(convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the ListView attaches it. A recycled row keeps the holder
            // in its tag and skips the lookups.
            convertView = inflater.inflate(R.layout.item_pack, null);
            holder = new PackHolder();
            holder.images[0] = (ImageView)convertView.findViewById(R.id.f1);
            holder.images[1] = (ImageView)convertView.findViewById(R.id.f2);
            holder.images[2] = (ImageView)convertView.findViewById(R.id.f3);
            // Slots 3 to 5 hold pack 2's images, so images[3]'s parent is the pack 2 tap target.
            holder.images[3] = (ImageView)convertView.findViewById(R.id.s1);
            holder.images[4] = (ImageView)convertView.findViewById(R.id.s2);
            holder.images[5] = (ImageView)convertView.findViewById(R.id.s3);
            holder.p1Txt = (TextViewBryantRegular)convertView.findViewById(R.id.p1);
            holder.p2Txt = (TextViewBryantRegular)convertView.findViewById(R.id.p2);
            holder.packTitle = (TextViewBryantRegular)convertView.findViewById(R.id.packTitle);
            convertView.setTag(holder);
            convertView.setTag(convertView.getId(), "har"+level[position]);
            convertView.setId(level[position]);
        }
        else
        {
            holder = (PackHolder)convertView.getTag();
        }

        //Setup the elements such as images and progress texts
        holder.images[0].setImageResource(indexIds[(level[position]-1)*6]);
        // Crossword n uses indexIDs[(n-1)*6] to [(n-1)*6+5]; crossword 2, for example, uses
        // entries 6 to 11.
        holder.images[1].setImageResource(indexIds[((level[position]-1)*6)+1]);
        holder.images[2].setImageResource(indexIds[((level[position]-1)*6)+2]);
        holder.images[3].setImageResource(indexIds[((level[position]-1)*6)+3]);
        holder.images[4].setImageResource(indexIds[((level[position]-1)*6)+4]);
        holder.images[5].setImageResource(indexIds[((level[position]-1)*6)+5]);
        // Crossword 1 packs hold four puzzles and later ones six, matching
        // LanguageManager.getPackLength.
        int len = level[position]<=1?4:6;

        //text for progress
        holder.p1Txt.setText(solvedCounts[(level[position]-1)*2]+"/"+len);
        // Shows progress as solved/total, for example "3/6".
        holder.p2Txt.setText(solvedCounts[((level[position]-1)*2)+1]+"/"+len);

        //Set the name of the pack selected
        holder.packTitle.setText(names[position]);
        // The title font is set on each bind, including recycled rows.
        Typeface typeface = CustomFontHelper.get("font/bryant-bold.ttf", context);
        holder.packTitle.setTypeface(typeface,Typeface.NORMAL);


        //On clicking the image, we attach a listener to see if the level is available. If yes,
        // open LevelActivity for that level. Else, ignore the event.
        LinearLayout layout = (LinearLayout)holder.images[0].getParent();
        // Pack 1 group. Extras are strings: "cross" is the 1-based crossword number and "level" is
        // the 0-based row position.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because level holds position+1, this is the same test as position < currentCross
                // below. With currentCross 2, rows 0 and 1 open and row 2 does nothing.
                if(level[position]<= currentCross) {
                    Intent i = new Intent(context, LevelActivity.class);
                    i.putExtra("cross", level[position] + "");
                    i.putExtra("level", position + "");
                    i.putExtra("packName", names[position] + "");
                    SharedPreferences prefs = context.getSharedPreferences(
                            "language", Context.MODE_PRIVATE);
                    // The language comes from the "language" preferences file, defaulting to
                    // "english".
                    String lang = prefs.getString("language", "english");
                    i.putExtra("lang", lang);
                    i.putExtra("pack", 1 + "");
                    context.startActivity(i);
                    ((Activity)context).overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);

                }
            }
        });

        LinearLayout layout2 = (LinearLayout)holder.images[3].getParent();
        // Pack 2 group; the language here comes from SettingsManager.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(level[position]<= currentCross) {
                    Intent i = new Intent(context, LevelActivity.class);
                    i.putExtra("cross", level[position] + "");
                    i.putExtra("level", position + "");
                    i.putExtra("packName", names[position] + "");
                    SettingsManager settingsManager = new SettingsManager(context);
                    String lang = settingsManager.getLocaleSelected()	;
                    i.putExtra("lang", lang);
                    i.putExtra("pack", 2 + "");
                    context.startActivity(i);
                    ((Activity)context).overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);

                }
            }
        });

        //If the crossword for the level is hidden, then shadow else unshadow
        if(position< currentCross) {
            // Every bind sets opacity explicitly, because a recycled row may carry the other
            // state.
            unshadow(convertView);
        }
        else
        {
            shadow(convertView);
        }

        return convertView;
    }



    /**
     * Before Honeycomb, View.setAlpha does not exist, so a fixed-value AlphaAnimation is used
     * instead; from Honeycomb on, alpha is set directly.
     */
    public void shadow(View v) {
        float val = 0.5f;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            Animation alpha = new AlphaAnimation(val, val);
            v.startAnimation(alpha);
        } else {
            v.setAlpha(val);
        }
    }

    public void unshadow(View v) {
        float val = 1.0f;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            Animation alpha = new AlphaAnimation(val, val);
            v.startAnimation(alpha);
        } else {
            v.setAlpha(val);
        }
    }

    /**
     * Caches the row's view lookups so recycled rows avoid findViewById.
     */
    static class PackHolder {
        ImageView[] images = new ImageView[6];
        LinearLayout first;
        LinearLayout second;
        TextView p1Txt;
        TextView p2Txt;
        TextView packTitle;
    }
}
