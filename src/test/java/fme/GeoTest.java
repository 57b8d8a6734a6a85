/*
 * Attaches shapefile parts to a row of the investment locals and of the intervention table,
 * through the file chooser and on_set_geo. It checks the result in three places: the row's geo and
 * geo_dir cells, a folder under the entry's temp path, and a GeoDir in the Candidat list. Saving,
 * Novo and abrir must carry all three. A second on_set_geo on a row that has cartography removes
 * it after a "Sim" answer.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* The cartography (shapefile parts) attached to a row of LocInv and LocInter, kept in the saved file. */
public class GeoTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * SHP holds the four parts both tables accept; SHP6 adds two more.
	 */
	static final String[] SHP = {"a.dbf", "a.prj", "a.shp", "a.shx"}, SHP6 = {"a.dbf", "a.prj", "a.shp", "a.shx", "a.sbn", "a.sbx"};

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		// The file chooser opens where the files are (as after a first choice): a change of folder would empty its selection.
		fmeMain.GeoDir = tmp.getRoot();
	}

	@Test
	public void juntaGuardaReabreEApagaACartografia() throws Exception
	{
		CBTabela_LocalInv inv = CBData.LocalInv;
		CBTabela_LocalInter cin = CBData.cinegetic;
		// LocInv gets the 6 parts, LocInter the 4 required ones.
		File[] f = ficheiros(SHP6);
		Arranque.celula(inv, "n_local", 0, "1");
		Arranque.selecionar(inv, 0);
		Arranque.escolher(f);
		inv.on_set_geo();
		Arranque.selecionar(cin, 0);
		// The intervention table gets only the first four of the six files.
		Arranque.escolher(Arrays.copyOf(f, 4));
		cin.on_set_geo();
		String dInv = comGeo(inv, 0, SHP6), dCin = comGeo(cin, 0, SHP);

		File zip = tmp.newFile("pedido.zip");
		fmeMain.guardar(zip);
		// Novo must remove both folders and their GeoDir entries from the current form.
		Arranque.novo();
		semGeo(inv, 0, dInv);
		semGeo(cin, 0, dCin);
		fmeMain.abrir(zip);
		assertEquals(dInv, comGeo(inv, 0, SHP6));
		assertEquals(dCin, comGeo(cin, 0, SHP));

		for (CBTabela t : new CBTabela[] {inv, cin})
		{
			Arranque.selecionar(t, 0);
			// The confirmation is answered from another thread, because the dialog blocks
			// on_set_geo until it is closed.
			Thread sim = Arranque.responder("Sim");
			if (t == inv) inv.on_set_geo(); else cin.on_set_geo();
			respondido(sim);
			semGeo(t, 0, t == inv ? dInv : dCin);
		}
	}

	@Test
	public void selecaoErradaOuSemLinhaNaoJuntaNada() throws Exception
	{
		CBTabela_LocalInter cin = CBData.cinegetic;
		Arranque.selecionar(cin, 0);
		// Each set is rejected with a message and attaches nothing: three parts with no .shx, and
		// a set with a .txt in place of the .shx.
		for (File[] f : new File[][] {ficheiros("a.dbf", "a.prj", "a.shp"), ficheiros("b.dbf", "b.prj", "b.shp", "b.txt")})
		{
			Thread ok = Arranque.responder("OK");
			Arranque.escolher(f);
			cin.on_set_geo();
			respondido(ok);
			semGeo(cin, 0, null);
		}
		// With no row selected, on_set_geo only shows a message.
		cin.handler.j.clearSelection();
		Thread ok = Arranque.responder("OK");
		cin.on_set_geo();
		respondido(ok);
		semGeo(cin, 0, null);
	}

	// The row has cartography: geo "1", its folder holds the files, the form's entry lists it.
	private static String comGeo(CBTabela t, int n, String[] nomes)
	{
		assertEquals("1", t.getColValue("geo", n));
		String d = t.getColValue("geo_dir", n);
		HashSet<String> esperados = new HashSet<>(Arrays.asList(nomes));
		// The folder is looked up under the temp path of the current entry, by the name stored in
		// geo_dir, and must hold exactly the expected files.
		assertEquals(esperados, new HashSet<>(Arrays.asList(new File(fmeMain.tempFile(fmeMain.entrada), d).list())));
		assertEquals(esperados, new HashSet<>(Arrays.asList(geoDir(d).files)));
		return d;
	}

	private static void semGeo(CBTabela t, int n, String d)
	{
		assertEquals("", t.getColValue("geo", n));
		assertEquals("", t.getColValue("geo_dir", n));
		if (d != null)
		{
			assertFalse(new File(fmeMain.tempFile(fmeMain.entrada), d).exists());
			// Both the folder and its GeoDir entry must be gone.
			assertNull(geoDir(d));
		}
		else
		{
			Candidat c = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
			// With no folder name to look for, no GeoDir may exist at all.
			assertTrue(c.pasta == null || c.pasta.isEmpty());
		}
	}

	private static GeoDir geoDir(String nome)
	{
		Candidat c = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
		if (c.pasta != null)
			for (Object o : c.pasta)
				if (o instanceof GeoDir && ((GeoDir) o).nome.equals(nome)) return (GeoDir) o;
		return null;
	}

	private File[] ficheiros(String... nomes) throws Exception
	{
		File[] f = new File[nomes.length];
		for (int i = 0; i < nomes.length; i++)
		{
			f[i] = new File(tmp.getRoot(), nomes[i]);
			// Each file holds its own name as content, so no part is empty.
			Files.write(f[i].toPath(), nomes[i].getBytes());
		}
		return f;
	}

	// The dialog was shown and answered.
	static void respondido(Thread t) throws InterruptedException
	{
		// Waits up to five seconds. A thread still alive means its dialog never came; it is
		// interrupted either way so it does not wait on into the next test.
		t.join(5000);
		boolean vivo = t.isAlive();
		t.interrupt();
		assertFalse("a mensagem não apareceu", vivo);
	}
}
