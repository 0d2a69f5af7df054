/*
 * Wraps a single SharedPreferences object as a typed store for the app's settings and cached data:
 * credentials, the chosen fishery and coordinates, six integers, a weekly notification schedule,
 * five branie flags, cached response strings and the last weather readout. Each getter reads one
 * key and falls back to a fixed default when the key is absent. Each setter opens an editor, puts
 * one or more values and calls apply(), so values written by the same method become visible
 * together. Remove methods delete keys, after which the matching getter returns its default again.
 */
package pl.brarelor.angler;

import android.content.SharedPreferences;

/**
 * Holds no copies of values, so every getter reads the current preferences contents and two
 * instances over the same preferences object never disagree.
 */
public class UserStorage {
    private final SharedPreferences preferences;

    /**
     * These constants are the literal stored key names; changing a value orphans data already
     * saved under the old name, and the getters then return their defaults.
     */
    public static final String key = "key";
    public static final String user_id = "user_id";
    /**
     * getC1 through getC6 default to their own index, so before setC runs the six values read 1,
     * 2, 3, 4, 5, 6.
     */
    public static final String c1 = "c1";
    public static final String c2 = "c2";
    public static final String c3 = "c3";
    public static final String c4 = "c4";
    public static final String c5 = "c5";
    public static final String c6 = "c6";
    public static final String fishery = "fishery";
    public static final String fishery_name = "fishery_name";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    /**
     * Radius is kept as a string, not a number; getRadius returns "40" until something is stored.
     */
    public static final String radius = "radius";
    public static final String fishery_lat = "fishery_lat";
    public static final String fishery_lng = "fishery_lng";
    public static final String userwantLocation = "userwantLocation";

    /**
     * Defaults to false in getInit until setInit(true) is called.
     */
    public static final String init = "init";

    /**
     * The seven weekday flags, notifTime and notifOn are written in one batch by setWeekNotifDay.
     */
    public static final String poniedzialek = "poniedzialek";
    public static final String wtorek = "wtorek";
    public static final String sroda = "sroda";
    public static final String czwartek = "czwartek";
    public static final String piatek = "piatek";
    public static final String sobota = "sobota";
    public static final String niedziela = "niedziela";
    public static final String notifOn = "notifOn";
    public static final String notifTime = "notifTime";

    /**
     * Only branie4 and branie5 default to true, so a fresh store reads false, false, false, true,
     * true for branie1 to branie5.
     */
    public static final String branie1 = "branie1";
    public static final String branie2 = "branie2";
    public static final String branie3 = "branie3";
    public static final String branie4 = "branie4";
    public static final String branie5 = "branie5";

    /**
     * These keys hold whole response strings saved by the Offline* and saveDzienniki methods; each
     * save replaces the previous string.
     */
    public static final String lowiskaFragment = "lowiskaFragment";
    public static final String promocjeFragment = "promocjeFragment";
    public static final String articleFragment = "articleFragment";
    public static final String wezly = "wezly";
    public static final String dziennikijson = "dziennikijson";
    public static final String dziennikjson = "dziennikjson";

    public static final String lastCity = "lastCity";
    public static final String lastCityid = "lastCityid";
    public static final String dziennikid = "dziennikid";
    public static final String templast = "templast";
    public static final String namelast = "namelast";
    public static final String iconlast = "iconlast";
    public static final String branielast = "branielast";
    public static final String tempnamelast = "tempnamelast";

    /**
     * Cleared together with the stored dziennik id and JSON by removeDzienniki.
     */
    public static final String setreload = "setreload";

    /**
     * Every method dereferences this object, so it must be non-null.
     */
    public UserStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getApikey() {
        // With a non-null default, this yields the stored key or "" when none is saved, for
        // example after logout().
        return String.valueOf(preferences.getString(key, ""));
    }

    public String getRadius() {
        // Callers receive text and must parse it themselves if they need a number.
        return String.valueOf(preferences.getString(radius, "40"));
    }

    public String getUser_id() {
        return String.valueOf(preferences.getString(user_id, ""));
    }

    public int getC1() {
        return preferences.getInt(c1, 1);
    }

    public int getC2() {
        return preferences.getInt(c2, 2);
    }

    public int getC3() {
        return preferences.getInt(c3, 3);
    }

    public int getC4() {
        return preferences.getInt(c4, 4);
    }

    public int getC5() {
        return preferences.getInt(c5, 5);
    }

    public int getC6() {
        return preferences.getInt(c6, 6);
    }

    public String getFisheryID() {
        // Returns "0" when no fishery was chosen or after removeFisher deleted the key.
        return String.valueOf(preferences.getString(fishery, "0"));
    }

    public String getFisheryName() {
        return String.valueOf(preferences.getString(fishery_name, ""));
    }

    public double getLatitude() {
        // Coordinates are stored as 32-bit floats and widened on read, so only about 7 significant
        // digits survive a round trip through setLatLng. For example, 18.6666667 reads back as
        // roughly 18.666666.
        return preferences.getFloat(latitude, Float.parseFloat("54.35"));
    }

    //longitude
    public double getLongitude() {
        // setLatLng writes and removeLATLNG deletes both coordinates together, so both fall back
        // to their defaults at the same time.
        return preferences.getFloat(longitude, Float.parseFloat("18.6666667"));
    }

    /**
     * These coordinates default to 0.0 and are deleted only by removeFISHLATLNG; removeFisher
     * leaves them in place, so they can outlive the fishery id and name.
     */
    public double getFisheryLatitude() {
        return preferences.getFloat(fishery_lat, Float.parseFloat("0.0"));
    }

    //longitude
    public double getFisheryLongitude() {
        return preferences.getFloat(fishery_lng, Float.parseFloat("0.0"));
    }

    public boolean getUserwantLocation() {
        // Defaults to true, unlike the other flags, so location is assumed wanted until
        // setUserwantLocation(false) is stored.
        return preferences.getBoolean(userwantLocation, true);
    }

    public boolean getInit() {
        return preferences.getBoolean(init, false);
    }

    /**
     * All seven day flags read false until setWeekNotifDay stores them.
     */
    public boolean getPoniedzialek(){
        return preferences.getBoolean(poniedzialek, false);
    }

    public boolean getWtorek(){
        return preferences.getBoolean(wtorek, false);
    }

    public boolean getSroda(){
        return preferences.getBoolean(sroda, false);
    }
    public boolean getCzwartek(){
        return preferences.getBoolean(czwartek, false);
    }
    public boolean getPiatek(){
        return preferences.getBoolean(piatek, false);
    }
    public boolean getSobota(){
        return preferences.getBoolean(sobota, false);
    }
    public boolean getNiedziela(){
        return preferences.getBoolean(niedziela, false);
    }
    public boolean getNotifOn(){
        // Written both by setWeekNotifDay and on its own by savenotifOnOff.
        return preferences.getBoolean(notifOn, false);
    }
    public String getNotifTime() {
        // Stored text is returned as saved; no time format is checked here, and "18:00" is used
        // only when nothing is stored.
        return String.valueOf(preferences.getString(notifTime, "18:00"));
    }
    public boolean getBranie1(){
        return preferences.getBoolean(branie1, false);
    }
    public boolean getBranie2(){
        return preferences.getBoolean(branie2, false);
    }
    public boolean getBranie3(){
        return preferences.getBoolean(branie3, false);
    }
    public boolean getBranie4(){
        return preferences.getBoolean(branie4, true);
    }
    public boolean getBranie5(){
        return preferences.getBoolean(branie5, true);
    }

    public String getTemplast() {
        // The five last-weather strings are written together by savelastweather and each reads ""
        // before the first save.
        return String.valueOf(preferences.getString(templast, ""));
    }

    public String getNamelast() {
        return String.valueOf(preferences.getString(namelast, ""));
    }

    public String getIconlast() {
        return String.valueOf(preferences.getString(iconlast, ""));
    }

    public String getBranielast() {
        return String.valueOf(preferences.getString(branielast, ""));
    }

    public String getTempnamelast() {
        return String.valueOf(preferences.getString(tempnamelast, ""));
    }
    public String getDziennikijson(){
        return String.valueOf(preferences.getString(dziennikijson, ""));
    }

    public String getLowiskaFragment() {
        return String.valueOf(preferences.getString(lowiskaFragment, ""));
    }
    public String getPromocjeFragment() {
        return String.valueOf(preferences.getString(promocjeFragment, ""));
    }
    public String getArticleFragment() {
        return String.valueOf(preferences.getString(articleFragment, ""));
    }

    public String getWezly() {
        return String.valueOf(preferences.getString(wezly, ""));
    }

    public String getWezlyID(String id) {
        // The key is "wezel" followed by the id, e.g. id "12" reads key "wezel12"; it must match
        // the key built in OfflineWezel, and no method here removes these keys.
        return String.valueOf(preferences.getString("wezel"+id, ""));
    }

    public String getLastCity() {
        return String.valueOf(preferences.getString(lastCity, ""));
    }
    public String getLastCityId() {
        // The default id applies only until setLastCityid runs; removeLastCity deletes the city
        // name but not this id.
        return String.valueOf(preferences.getString(lastCityid, "3099434"));
    }

    public String getDziennikid() {
        return String.valueOf(preferences.getString(dziennikid, ""));
    }

    public String getDziennikjson() {
        return String.valueOf(preferences.getString(dziennikjson, ""));
    }

    public boolean getSetReload() {
        // Reads false before setReload(true) and again after removeDzienniki deletes the key.
        return preferences.getBoolean(setreload, false);
    }

    public void setUserwantLocation(boolean wantlocation) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously
        // without reporting failure.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(userwantLocation, wantlocation);
        editor.apply();
    }

    public void setInit(boolean init) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.init, init);
        editor.apply();
    }

    /**
     * All nine values go through one editor and one apply(), so a reader never sees new days
     * paired with an old time or switch.
     */
    public void setWeekNotifDay(boolean poniedzialek, boolean wtorek, boolean sroda,
                                boolean czwartek, boolean piatek, boolean sobota, boolean niedziela,String notifTime, boolean notifOn) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.poniedzialek, poniedzialek);
        editor.putBoolean(UserStorage.wtorek, wtorek);
        editor.putBoolean(UserStorage.sroda, sroda);
        editor.putBoolean(UserStorage.czwartek, czwartek);
        editor.putBoolean(UserStorage.piatek, piatek);
        editor.putBoolean(UserStorage.sobota, sobota);
        editor.putBoolean(UserStorage.niedziela, niedziela);
        editor.putString(UserStorage.notifTime, notifTime);
        editor.putBoolean(UserStorage.notifOn, notifOn);
        editor.apply();
    }

    /**
     * Changes only notifOn, leaving the stored days and time untouched.
     */
    public void savenotifOnOff(boolean notifOn) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.notifOn, notifOn);
        editor.apply();
    }

    public void savenotifTime(String notifTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.notifTime, notifTime);
        editor.apply();
    }

    // Stored in reverse order: the first argument goes to branie5, the last to branie1
    public void savebranie(boolean one, boolean two, boolean three, boolean four, boolean five) {
        // For example, savebranie(true, false, false, false, false) stores branie5 true and
        // branie1 through branie4 false.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.branie1, five);
        editor.putBoolean(UserStorage.branie2, four);
        editor.putBoolean(UserStorage.branie3, three);
        editor.putBoolean(UserStorage.branie4, two);
        editor.putBoolean(UserStorage.branie5, one);
        editor.apply();
    }

    /**
     * Unlike savebranie, the single-flag setters do not reverse: savebranie1(x) stores x under
     * branie1, which getBranie1 then returns.
     */
    public void savebranie1(boolean one) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.branie1, one);
        editor.apply();
    }

    public void savebranie2(boolean two) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.branie2, two);
        editor.apply();
    }

    public void savebranie3(boolean three) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.branie3, three);
        editor.apply();
    }

    public void savebranie4(boolean four) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.branie4, four);
        editor.apply();
    }

    public void savebranie5(boolean five) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.branie5, five);
        editor.apply();
    }


    /**
     * The argument order is user id then API key, while the key is stored under the name "key";
     * logout removes both.
     */
    public void saveAuth(String userid, String apikey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.key, apikey);
        editor.putString(UserStorage.user_id, userid);
        editor.apply();
    }

    /**
     * Narrowing to float here is what limits precision on read-back in getLatitude and
     * getLongitude.
     */
    public void setLatLng(double latitudex, double longitudex) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(UserStorage.latitude, (float)latitudex);
        editor.putFloat(UserStorage.longitude, (float)longitudex);
        editor.apply();
    }

    /**
     * Name comes before id in the argument list; the id is stored under "fishery" and read back by
     * getFisheryID.
     */
    public void setFishery(String fisheryname,String fisheryx,double latitudex, double longitudex) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.fishery, fisheryx);
        editor.putString(UserStorage.fishery_name, fisheryname);
        editor.putFloat(UserStorage.fishery_lat, (float)latitudex);
        editor.putFloat(UserStorage.fishery_lng, (float)longitudex);
        editor.apply();
    }

    /**
     * The six values are stored in one apply(), replacing the 1 to 6 defaults.
     */
    public void setC(int c1,int c2,int c3,int c4,int c5,int c6) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(UserStorage.c1, c1);
        editor.putInt(UserStorage.c2, c2);
        editor.putInt(UserStorage.c3, c3);
        editor.putInt(UserStorage.c4, c4);
        editor.putInt(UserStorage.c5, c5);
        editor.putInt(UserStorage.c6, c6);
        editor.apply();
    }

    /**
     * Deletes only the fishery id and name; the fishery coordinates need a separate
     * removeFISHLATLNG call.
     */
    public void removeFisher() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(UserStorage.fishery_name);
        editor.remove(UserStorage.fishery);
        editor.apply();
    }

    public void removeLATLNG() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(UserStorage.latitude);
        editor.remove(UserStorage.longitude);
        editor.apply();
    }

    public void removeFISHLATLNG() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(UserStorage.fishery_lat);
        editor.remove(UserStorage.fishery_lng);
        editor.apply();
    }

    public void removeLastCity() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(UserStorage.lastCity);
        editor.apply();
    }

    /**
     * Clears only the credentials; settings, cached responses and coordinates stay stored.
     */
    public void logout() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(UserStorage.user_id);
        editor.remove(UserStorage.key);
        editor.apply();
    }

    /**
     * The whole response string is stored as given and returned unchanged by getLowiskaFragment.
     */
    public void OfflineLowiskaFragment(String respone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.lowiskaFragment, respone);
        editor.apply();
    }

    /**
     * The dziennik id and its JSON are written in one apply(), so they are always read back as a
     * matching pair.
     */
    public void saveDziennikID(String dziennikid,String respone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.dziennikid, dziennikid);
        editor.putString(UserStorage.dziennikjson, respone);
        editor.apply();
    }

    /**
     * Uses the dziennikijson key, which removeDzienniki does not delete.
     */
    public void saveDzienniki(String respone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.dziennikijson, respone);
        editor.apply();
    }

    public void OfflinePromocjeFragment(String respone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.promocjeFragment, respone);
        editor.apply();
    }

    public void OfflineArticleFragment(String respone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.articleFragment, respone);
        editor.apply();
    }

    public void OfflineWezly(String respone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.wezly, respone);
        editor.apply();
    }

    /**
     * The id is appended to "wezel" to form the key, matching getWezlyID, so each id gets its own
     * cached entry.
     */
    public void OfflineWezel(String id,String respone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("wezel"+id, respone);
        editor.apply();
    }

    public void setLastCity(String city) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.lastCity, city);
        editor.apply();
    }

    public void setLastCityid(String cityID) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.lastCityid, cityID);
        editor.apply();
    }

    /**
     * Stored under setreload and read by getSetReload.
     */
    public void setReload(boolean relaod) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserStorage.setreload, relaod);
        editor.apply();
    }

    /**
     * Removes the single dziennik id, its JSON and the reload flag in one batch, but keeps the
     * list stored by saveDzienniki.
     */
    public void removeDzienniki() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(UserStorage.dziennikjson);
        editor.remove(UserStorage.dziennikid);
        editor.remove(UserStorage.setreload);
        editor.apply();
    }


    /**
     * The parameter order differs from the key order in this class, so callers must pass icon
     * before name; each value is stored under the key of the same name.
     */
    public void savelastweather(String templast,String iconlast,String namelast,String branielast,String tempnamelast) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserStorage.templast, templast);
        editor.putString(UserStorage.iconlast, iconlast);
        editor.putString(UserStorage.namelast, namelast);
        editor.putString(UserStorage.branielast, branielast);
        editor.putString(UserStorage.tempnamelast, tempnamelast);
        editor.apply();
    }

}
