/*
 * Holds string constants shared across the SDK. Most are produced by StringDecoder.decode while
 * the class initializes. Two endpoints and a key can be overridden by system properties, which are
 * read at that same moment. Static fields initialize top to bottom, so fields built from others
 * (lookupPaths, lookupPath, lookupKey34, AD_URL and the aliases) must stay below the fields they
 * use. An exception thrown by decode here fails class initialization, and every later use of Keys
 * then fails as well. The plain string literals near the end are compile-time constants, copied
 * into the classes that use them; the decoded fields are read at run time.
 */
package com.fw.tzo.common;

// Shared keys and paths, decoded when the class is loaded.
public class Keys {
	/**
	 * Each decode call runs once, during class initialization. The value stays fixed afterwards,
	 * since this field is final.
	 */
	public static final String lookupKey01 = com.fw.tzo.util.StringDecoder.decode("D1258663444030C3642758176F4F1447");
	public static final String lookupKey02 = com.fw.tzo.util.StringDecoder.decode("A38F5043C40AE0AB");
	public static final String lookupKey03 = com.fw.tzo.util.StringDecoder.decode("FD12DE3F8C57ABF2");
	public static final String lookupKey04 = com.fw.tzo.util.StringDecoder.decode("661B15AC42F82E70");
	public static final String lookupKey05 = com.fw.tzo.util.StringDecoder.decode("AAD66D51C0A3D5D54662C5B7554857F1");
	/**
	 * Declared before lookupPaths and lookupPath because both prepend it. If it were moved below
	 * them, it would still be null when they initialize, and Java string concatenation would start
	 * each of them with the text "null".
	 */
	public static final String lookupPrefix = com.fw.tzo.util.StringDecoder.decode("B11549FEAC9E8329");
	public static final String lookupKey07 = com.fw.tzo.util.StringDecoder.decode("EBEF61BC685323C9E52C0CFC12771CEA441360E0EC93B2B52F0CF94DE9C3660CFC0BE948A1993882650C01768E66EA38B0B4D6AA2C43DFB5064985FDFA6B48E9AE7A662FC111E9274E378167D1699239AFC732FE892D26C90B9F55A04BA622E31A089D475B3D3D0B12EAD26566EFB47E3BAABD4B658F9000D4A21BA6FD1AE59441BF2FECF0BE0536");
	public static final String lookupKey08 = com.fw.tzo.util.StringDecoder.decode("C384C7D6891F3AEE");
	public static final String lookupKey09 = com.fw.tzo.util.StringDecoder.decode("863984708A2C3B05");
	public static final String lookupKey10 = com.fw.tzo.util.StringDecoder.decode("2B755B470F16FA41A1846A9530DF08BD");
	public static final String lookupKey11 = com.fw.tzo.util.StringDecoder.decode("820CB526EECA8E95A1846A9530DF08BD");
	public static final String lookupKey12 = com.fw.tzo.util.StringDecoder.decode("89500A0537FAB17A");
	public static final String lookupKey13 = com.fw.tzo.util.StringDecoder.decode("1829781CA51D17A93D8D265958EFE3879FA6E5A20A1A341529CE87EB937E1616537422E025B9AA873BDFB7291C9E61C241CC1B5CDED5E7A30FD916966084BBD49F62D56B0ADAB5999F7032F3712C7F3327351E4078A31BD9748CBF50B9BE433472BBA16F342BBE8150792F6E79CA5521");
	/**
	 * Two endpoints that share lookupPrefix. AD_URL takes the entry at defaultIndex when no
	 * fw.ad.url property is set.
	 */
	public static final String[] lookupPaths = {
		lookupPrefix + com.fw.tzo.util.StringDecoder.decode("0E5C001B34A3CB401A4074A9EEF8336472A66307C2050583511A29885C75DABC269EDEA7BE20EF4C"),
		lookupPrefix + com.fw.tzo.util.StringDecoder.decode("0639BAE76B780D109678E6397164A82A1ED83772EEA21AC32510BD7AE5150A50")
	};
	/**
	 * Not final, but AD_URL reads it only once, during this class's initialization. At that point
	 * it holds the 0 set here, since assigning it from elsewhere first triggers initialization. A
	 * later assignment leaves AD_URL unchanged.
	 */
	public static int defaultIndex = 0;
	/**
	 * The fallback for ACTION_URL. It is also built on lookupPrefix, so it shares that start with
	 * both lookupPaths entries.
	 */
	public static final String lookupPath = lookupPrefix + com.fw.tzo.util.StringDecoder.decode("F5AF8B571F55487EA9390AE65B7FA645FD03959CEB4FE659C70F2774188CF1B8B60028A3214EC38037DB814228454E3C");
	public static final String lookupKey17 = com.fw.tzo.util.StringDecoder.decode("0E6BF2337F0B631F");
	public static final String lookupKey18 = com.fw.tzo.util.StringDecoder.decode("A14F01F4221F3A4B");
	
	public static final String lookupKey19 = com.fw.tzo.util.StringDecoder.decode("36D2A898268E27A2642758176F4F1447");
	/**
	 * Must stay above lookupKey34, which prepends it at initialization.
	 */
	public static final String lookupBase = com.fw.tzo.util.StringDecoder.decode("B80AC439E6EAA07E");
	public static final String lookupKey21 = com.fw.tzo.util.StringDecoder.decode("3499B8D18B2AF68E");
	public static final String lookupKey22 = com.fw.tzo.util.StringDecoder.decode("D1950F8BF3FD1AA2C528B2767D449FA2");
	public static final String lookupKey23 = com.fw.tzo.util.StringDecoder.decode("454A9AAD20756A19F00C750E95035677");
	public static final String lookupKey24 = com.fw.tzo.util.StringDecoder.decode("36B0CA6EF88F629391469FE6F1F697AF");
	public static final String lookupKey25 = com.fw.tzo.util.StringDecoder.decode("68FD3C617FE2FA5EF6D4B370B6628246");
	public static final String lookupKey26 = com.fw.tzo.util.StringDecoder.decode("722E51D082BEA5A7018B17D40561A62B");
	
	public static final String lookupKey27 = com.fw.tzo.util.StringDecoder.decode("BCF7AA31E6F9A3206832648906E90930");
	public static final String lookupKey28 = com.fw.tzo.util.StringDecoder.decode("76B616DCE176D9A9110EA5517374CD09");
	public static final String lookupKey29 = com.fw.tzo.util.StringDecoder.decode("1E248C73B6D001AF6822E7ED63FDDA44");
	public static final String lookupKey30 = com.fw.tzo.util.StringDecoder.decode("D1D3E7C4981A840BE165D066A5A2240A");

	public static final String lookupKey31 = com.fw.tzo.util.StringDecoder.decode("7BB5116CCD04EE41FE655822AD8B1E1B");
	public static final String lookupKey32 = com.fw.tzo.util.StringDecoder.decode("BE90A137D22DD496BB962691EA56B61B642758176F4F1447");
	public static final String lookupKey33 = com.fw.tzo.util.StringDecoder.decode("D81AE86C6E0821CB");
	/**
	 * Not final, so other code may reassign it after initialization. Readers then see the assigned
	 * value rather than this decoded one.
	 */
	public static String lookupKey34 = lookupBase + com.fw.tzo.util.StringDecoder.decode("37656D683B4102A0B1DAA72F1AE3A4BF");
	
	public static final String lookupKey35 = com.fw.tzo.util.StringDecoder.decode("844B30378A202FF5AB2BDFA8178C550423A93EC4F10FCD40A978296C0FE1654A0592648CF5A8ADD8"); 
	public static final String lookupKey36 = com.fw.tzo.util.StringDecoder.decode("844B30378A202FF5AB2BDFA8178C5504D459C4547BF0516AF9597E34BC68D2DF"); 
	
	public static final String lookupKey37 = com.fw.tzo.util.StringDecoder.decode("B16C719C5B77A56424EDD38DEAD635B8E499D88E9F2AC99A5834F803C19D3ABB01373E10AC57C90E");
	/**
	 * Like lookupKey34, this field and the next two are not final and may be replaced at run time.
	 */
	public static String lookupKey38 = com.fw.tzo.util.StringDecoder.decode("ADD14987883488DF0412712CCE0E3210");
	public static String lookupKey39 = com.fw.tzo.util.StringDecoder.decode("43235D5CA2CBEE5D5527D70601538753");
	public static String lookupKey40 = com.fw.tzo.util.StringDecoder.decode("50AA7B5BF4B1A6274C3300E213EE829E");
	
	public static final String lookupKey41 = com.fw.tzo.util.StringDecoder.decode("CF7CE8911C9CA710642758176F4F1447");
	public static final String lookupKey42 = com.fw.tzo.util.StringDecoder.decode("66470AB27E49128D03A70C759A94414F");
	public static final String lookupKey43 = com.fw.tzo.util.StringDecoder.decode("AFA7DE6ECEC2C2CB1FFB59AA9EE20DC4");
	public static final String lookupKey44 = com.fw.tzo.util.StringDecoder.decode("445D5820FEFD0D23718F96DE977594E4");
	public static final String lookupKey45 = com.fw.tzo.util.StringDecoder.decode("25AECAA327D6D43B00FD1C083B0D85A4659FC9E294D518C1");
	public static final String lookupKey46 = com.fw.tzo.util.StringDecoder.decode("9710C2B61AA237BD28A2A08565195834642758176F4F1447");
	/**
	 * A boxed Integer rather than an int. Comparing it with another Integer by == compares
	 * references, so equals or unboxing gives the value comparison.
	 */
	public static final Integer defaultFlag = 0;
	public static final String lookupKey48 = com.fw.tzo.util.StringDecoder.decode("26C3FF77E5AB19DD0B99A6498E95A379");
	public static final String lookupKey49 = com.fw.tzo.util.StringDecoder.decode("3E19C33D34A8D341642758176F4F1447");
	public static final String lookupKey50 = com.fw.tzo.util.StringDecoder.decode("8B17E7C512779CA34B2A1ABC92C3245D");
	public static final String lookupKey51 = com.fw.tzo.util.StringDecoder.decode("BFA9B014756344B74B2A1ABC92C3245D");
	public static final String lookupKey52 = com.fw.tzo.util.StringDecoder.decode("058AAF239AC4D782642758176F4F1447");
	public static final String lookupKey53 = com.fw.tzo.util.StringDecoder.decode("1F19198DD8F855821C32C2E57956E047");
	public static final String lookupKey54 = com.fw.tzo.util.StringDecoder.decode("0605788E7C04DF9A9675389E6FE706C0");
	public static final String lookupKey55 = com.fw.tzo.util.StringDecoder.decode("D1B4EDCBAF0A29F723C7950CB19C80ED7E3BBE4C56CFC443");
	public static final String lookupKey56 = com.fw.tzo.util.StringDecoder.decode("F93FECBCA9D659BE7EDA3DC4F9559D51");
	public static final String lookupKey57 = com.fw.tzo.util.StringDecoder.decode("7799F0771FD056DBC388F69B920F1BEF718F96DE977594E4");
	public static final String lookupKey58 = com.fw.tzo.util.StringDecoder.decode("7799F0771FD056DBA4050DD358B109FA571220A683497388");
	public static final String lookupKey59 = com.fw.tzo.util.StringDecoder.decode("7799F0771FD056DB94F1CA56A5D48A5BAECBC05FA0A17C4B");
	public static final String lookupKey60 = com.fw.tzo.util.StringDecoder.decode("7799F0771FD056DBFB8544BD0D8FD686103639B0F1F36329A5D0EEFAFAF10ECF");
	public static final String lookupKey61 = com.fw.tzo.util.StringDecoder.decode("6F7775E70B90D4384224F838F1F80F6D");
	public static final String lookupKey62 = com.fw.tzo.util.StringDecoder.decode("457AB0FDEAEB30B8DBBAD70345B08FB80741AD3F14E47EB56FE5285B5BCC1878CF5AFCF129BDF696");
	public static final String lookupKey63 = com.fw.tzo.util.StringDecoder.decode("457AB0FDEAEB30B8DBBAD70345B08FB80741AD3F14E47EB5E16A76E3A7E5440F0109ED15EDED6456");
	public static final String lookupKey64 = com.fw.tzo.util.StringDecoder.decode("457AB0FDEAEB30B8DBBAD70345B08FB80741AD3F14E47EB5F706664BA44D6233928C5D354C36F630684BF1B7C233111A");
	public static final String lookupKey65 = com.fw.tzo.util.StringDecoder.decode("0953F915055EBC1780A7784647B692E2B22DB4E1759ACE1F");
	public static final String lookupKey66 = com.fw.tzo.util.StringDecoder.decode("864F9EE498891965");
	public static final String lookupKey67 = com.fw.tzo.util.StringDecoder.decode("2CDCF89B738EB31F018B17D40561A62B");
	public static final String lookupKey68 = com.fw.tzo.util.StringDecoder.decode("7E947701B9345D8A0C2C59428C9F744F");
	public static final String lookupKey69 = com.fw.tzo.util.StringDecoder.decode("EA83FC1E1D83215B783B0571E0EEE6DB");
	public static final String lookupKey70 = com.fw.tzo.util.StringDecoder.decode("512AD20B4BB373F4B4F61E495E33E02E");
	public static final String lookupKey71 = com.fw.tzo.util.StringDecoder.decode("1BE4919765867589");
	public static final String lookupKey72 = com.fw.tzo.util.StringDecoder.decode("498459E1602C627C5B088E5BD42DA11D");
	public static final String lookupKey73 = com.fw.tzo.util.StringDecoder.decode("5BF0096AE2CD95016340BC1C8CB27099");
	public static final String lookupKey74 = com.fw.tzo.util.StringDecoder.decode("9F6900163FBF42BE6DB8709AFAF7BC3C");
	public static final String lookupKey75 = com.fw.tzo.util.StringDecoder.decode("0B1E7F106EB9B4C318EE0050CBA2F704");
	public static final String lookupKey76 = com.fw.tzo.util.StringDecoder.decode("DE994656E665CA59AD4D9C3C3CC4C27C");
	public static final String lookupKey77 = com.fw.tzo.util.StringDecoder.decode("7EE3693B2E36D1325FEADB03C41D7206");
	public static final String lookupKey78 = com.fw.tzo.util.StringDecoder.decode("847F8944AA391EA95E10DC0DAA41797A");
	public static final String lookupKey79 = com.fw.tzo.util.StringDecoder.decode("A074052BE8EA7954119D15CBD1543B49");
	/**
	 * The extra name AdItemClickListener uses for the AppWallAdInfo on the detail intent. AD_INFO
	 * and KEY_AD_INFO below hold the same string.
	 */
	public static final String lookupKey80 = com.fw.tzo.util.StringDecoder.decode("5CEA2689A4D8D3B6");
	public static final String lookupKey81 = com.fw.tzo.util.StringDecoder.decode("CF1D3D6A749D1CBCC82E1EAEA431933AFB2BD18993E7E77D63D3D3813A52451D");
	public static final String lookupKey82 = com.fw.tzo.util.StringDecoder.decode("1E6003FF7245B58520DB3D8AA49F923518B3E969BEE6AD1E");
	/**
	 * The extra name AdItemClickListener pairs with the value 5 on the detail intent. AD_TYPE and
	 * KEY_CHANNEL hold the same string.
	 */
	public static final String lookupKey83 = com.fw.tzo.util.StringDecoder.decode("F4F0EE23B67587DA");
	public static final String lookupKey84 = com.fw.tzo.util.StringDecoder.decode("1BD209B35BB0220270FCF4142F319091");
	/**
	 * The extra name that carries the activity's appWallKey to the detail screen. APP_WALL_KEY and
	 * KEY_SOURCE_TAG hold the same string.
	 */
	public static final String lookupKey85 = com.fw.tzo.util.StringDecoder.decode("558F0A05D5B70B61");
	public static final String lookupKey86 = com.fw.tzo.util.StringDecoder.decode("7EE3693B2E36D132122C210009228F03");
	public static final String lookupKey87 = com.fw.tzo.util.StringDecoder.decode("CE327D4DFB13C77B5800DA77C6F8A9CF");
	public static final String lookupKey88 = com.fw.tzo.util.StringDecoder.decode("403405334F936EB84D10953C8EF609D8");
	public static final String lookupKey89 = com.fw.tzo.util.StringDecoder.decode("CE327D4DFB13C77B7CF184BCD8CB4EC0642758176F4F1447");
	public static final String lookupKey90 = com.fw.tzo.util.StringDecoder.decode("D9A6E56E503005C3642758176F4F1447");
	public static final String lookupKey91 = com.fw.tzo.util.StringDecoder.decode("60C4DE04B81244A0501A588D772E54B5");
	public static final String lookupKey92 = com.fw.tzo.util.StringDecoder.decode("457AB0FDEAEB30B8DBBAD70345B08FB833F690664C8A674E55F1D62A48F29C0874C60C0856C1C8032AF4520414858D84");
	public static final String lookupKey93 = com.fw.tzo.util.StringDecoder.decode("6A075853E199A60B218D1BCDFAAF2638");
	public static final String lookupKey94 = com.fw.tzo.util.StringDecoder.decode("29FCCDE8E75E75D50592648CF5A8ADD8");

	public static final String lookupKey95 = com.fw.tzo.util.StringDecoder.decode("2937A46FA432AEF159B0AEE9D19112970B99A6498E95A379");
	public static final String lookupKey96 = com.fw.tzo.util.StringDecoder.decode("DF0670D96F59814B642758176F4F1447");
	public static final String lookupKey97 = com.fw.tzo.util.StringDecoder.decode("66BC7DC10E608628018B17D40561A62B");
	public static final String lookupKey98 = com.fw.tzo.util.StringDecoder.decode("73A611F1D3BB091944A5F6BA020B75FE0592648CF5A8ADD8");
	public static final String lookupKey99 = com.fw.tzo.util.StringDecoder.decode("2F0993AE1A61480E268B94F62D97E275");
	public static final String lookupKey100 = com.fw.tzo.util.StringDecoder.decode("7C6BF346679FD86E5694B0CD00EC82D7");
	public static final String lookupKey101 = com.fw.tzo.util.StringDecoder.decode("031DBD3F5B0FE75839BC7E48C3B2A20191DAF68307DE2A2B94A812B6B441A465A8658B695D99D81B1BDFFBA20DF3A570");
	public static final String lookupKey102 = com.fw.tzo.util.StringDecoder.decode("031DBD3F5B0FE75839BC7E48C3B2A20170810A21E145A084F10E7E308FE2DDF9176CC2F637CF1FDF968699EB89E2768D");
	public static final String lookupKey103 = com.fw.tzo.util.StringDecoder.decode("762785C42BF3246E0592648CF5A8ADD8");

	/**
	 * The ad server's endpoints and the protocol's DES key come from the system properties
	 * fw.ad.url, fw.action.url and fw.des.key (see README). Without them the endpoints are the
	 * hidden values and there is no key, so no request gets through.
	 */
	public static final String AD_URL = System.getProperty("fw.ad.url", lookupPaths[defaultIndex]);
	/**
	 * System properties are read only here, during class initialization. Setting fw.action.url or
	 * fw.ad.url afterwards does not change these fields.
	 */
	public static final String ACTION_URL = System.getProperty("fw.action.url", lookupPath);
	/**
	 * Read at initialization like the URLs. Because a default is passed, the field is never null,
	 * even when fw.des.key is unset.
	 */
	public static final String DES_KEY = System.getProperty("fw.des.key", "");

	/** Intent extra names: the ad, its business type (channel) and the app wall key. */
	public static final String adInfoKey = lookupKey80;
	/**
	 * Both fields copy the string held by lookupKey80, so an extra put under any of the three
	 * names is found under the others. They are not compile-time constants, so they must stay
	 * below lookupKey80 to avoid copying null.
	 */
	public static final String AD_INFO = adInfoKey;
	public static final String KEY_AD_INFO = adInfoKey;
	/**
	 * Copies lookupKey83's value at initialization, so it and its two aliases must stay below that
	 * field.
	 */
	public static final String businessTypeKey = lookupKey83;
	public static final String AD_TYPE = businessTypeKey;
	public static final String KEY_CHANNEL = businessTypeKey;
	/**
	 * A chain of copies: KEY_SOURCE_TAG copies APP_WALL_KEY, which copies lookupKey85. The three
	 * must keep this order to avoid copying null.
	 */
	public static final String APP_WALL_KEY = lookupKey85;
	public static final String KEY_SOURCE_TAG = APP_WALL_KEY;
	/** The download progress broadcast's extras (DownloadService to the detail screen). */
	public static final String DOWNLOAD_PROGRESS = "downloadProgress";
	/**
	 * Plain literals are compile-time constants and are copied into each class that uses them.
	 * Changing one means recompiling both the class that writes the extra and the class that reads
	 * it.
	 */
	public static final String DOWNLOAD_TOTAL = "downloadTotal";
	/** Extras the detail screen sends on and nothing reads yet. */
	public static final String KEY_URL = "adUrl";
	/**
	 * A plain literal, inlined at each use like the download extras above.
	 */
	public static final String KEY_IMAGE_BASE_URL = "imageBaseUrl";
	/** The name pages call the ad's JS bridge by. */
	public static final String jsInterfaceName = "fwAd";
	/**
	 * Refers to a final field set from a literal, so it is also a compile-time constant with the
	 * same value. Either name can be used.
	 */
	public static final String JS_INTERFACE_NAME = jsInterfaceName;
}
