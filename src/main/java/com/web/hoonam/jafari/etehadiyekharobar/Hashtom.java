package com.web.hoonam.jafari.etehadiyekharobar;

/**
 * Opened by the home screen's hashtom tile: the images under assets/images/hashtom, shown the way
 * Forms shows its own.
 */
public class Hashtom extends Forms {

    /**
     * Only the folder and layout differ; loading and dismissal come from Forms.
     */
    public Hashtom() {
        super("images/hashtom", R.layout.activity_hashtom);
    }
}
