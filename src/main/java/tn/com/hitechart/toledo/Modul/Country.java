/*
 * Plain holder for one country's name, capital, continent and image name, filled through setters;
 * the id can be set but has no getter.
 */
package tn.com.hitechart.toledo.Modul;

public class Country {
    private int _id;
    private String name;
    private String capital;
    private String continent;
    /**
     * A drawable name; readers lowercase it before looking it up among the resources.
     */
    private String image;

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
