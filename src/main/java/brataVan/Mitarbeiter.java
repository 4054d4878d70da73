package brataVan;

import java.util.ArrayList;

/**
 * Im Paket "brataVan" befindet sich eine die Klasse Mitarbeiter. 
 * Die Struktur der Klasse stellt der folgende Klassenentwurf dar.
 * 
 *  Klasse Mitarbeiter:
 *   Eig.: mitarbeiternummer     int
              name             String 
               vorname            String
               gehalt            double
               umsatz         double
               praemienSatz      double (statische Eigenschaft)
     Konstruktoren:
               Standardkonstruktor
               voll parametisierter Konstruktor
     Methoden: 
    		Mutatoren
               Akzessoren
               berechneJahresgehalt
               berechneJahrespraemie 
               Ausgabe-Formatierung
              (und weitere wenn Sie mögen)
 * 
 *
 **/

public class Mitarbeiter {
	
	//a) Deklaration von Eigenschaften
	private int mitarbeiternummer;
	private  String name;
	private String vorname;
	private double gehalt;
	private double umsatz;		
	/**
	 * This is static, so every Mitarbeiter shares one rate. Changing it through setPraemiensatz
	 * changes the bonus of all objects at once.
	 */
	private static double praemiensatz=5;
	
	
	
	//b) Konstruktoren
	

	//- Standardkonstruktor
	public Mitarbeiter() {  
	}
	//- voll parametisierterKonstruktor
	public Mitarbeiter(int pMitarbeiternummer, String pName, String pVorname, double pGehalt, double pUmsatz) {
		mitarbeiternummer=pMitarbeiternummer;
		name=pName;
		vorname=pVorname;
		gehalt=pGehalt;
		umsatz=pUmsatz;
	}
	//c) Mutatoren, zum setzen von Eigenschaften.
	//Veraendern den Wert des Objektattributs
	
	
	
	public void setMitarbeiternummer(int pMitarbeiternummer) {
		mitarbeiternummer=pMitarbeiternummer;
	}
	public void setName(String pName) {
		name=pName;
	}
	public void setVorname(String pVorname) {
		vorname=pVorname;
	}
	public void setGehalt(double pGehalt) {
		gehalt=pGehalt;
	}
	public void setUmsatz(double pUmsatz) {
		umsatz=pUmsatz;
	}
	public static void setPraemiensatz(double pPraemiensatz) {
		praemiensatz=pPraemiensatz;
	}
	   
	// d) Get-  Methoden
	//Geben die Werte der Attribute Ruecck
	public int getMitarbeiternummer() {
		return mitarbeiternummer;
	}

	public String getName() {
		return name;
	}

	public String getVorname() {
		return vorname;
	}

	public double getGehalt() {
		return gehalt;
	}

	public double getUmsatz() {
		return umsatz;
	}
	
	public static double getPraemiensatz() {
		return praemiensatz;
	}
	
	
	// e) Berechnungen
	
	public double berechneJahresgehalt()
	{
		// gehalt is taken as a monthly value. For example, 3000 gives 36000.
		double jahresgehalt=gehalt*12;	
		return jahresgehalt;
	}
	
	
	/**
	 * The bonus rises in steps by turnover. Below 100000 there is none, 100000 up to and including
	 * 500000 pays the rate once, and above 500000 pays it twice. With the rate at 5, a turnover of
	 * 200000 gives 10000 and 600000 gives 60000.
	 */
	public double berechneJahrespraemie() {
		double jahrespraemie;
		if(umsatz<100000)
			{
			jahrespraemie=0;}
		else if(umsatz<=500000)
			{
			// praemiensatz is a percentage, so it is divided by 100. The value 5 means 5 percent.
			jahrespraemie=(umsatz*praemiensatz/100);}
		else
			{
			jahrespraemie=(umsatz*praemiensatz/100)*2;
			}
		return jahrespraemie;
	}
		
	
	public String anzeigenMitarbeiterdaten() {
		// Fields are joined with tabs. An unset name or vorname prints as "null".
		return mitarbeiternummer+" "+name+", "+vorname+"	 "+gehalt+"	 "+umsatz;
	}
	  	public double gehaltssumme() {
	  		double summe=0;
	  		summe+=gehalt;
	  		return summe;
	  	}
	
	ArrayList<Mitarbeiter> mitarbeiterliste=new ArrayList<>();
	
	
	
	

  
}
