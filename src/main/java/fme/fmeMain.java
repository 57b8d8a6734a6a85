/*
 * Starts the program: makes a temporary folder that is deleted at exit, registers the entry
 * "candidatura", loads the configuration and lookup tables, and builds the window with its first
 * page set. Also saves and opens the form as a zip: one XML entry named after the entry, plus map
 * files under entry/folder/file, which are unpacked into the temporary folder on open.
 */
package fme;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/* The program's start: configuration, lookup tables, main window, and the form's archive on disk. */
public class fmeMain
{
	static fmeFrame frame;
	/**
	 * Used as the name of the XML entry, the prefix of the map entries and the subfolder in
	 * TempFolder.
	 */
	static String entrada = "candidatura";
	static Vector<Candidat> arquivo = new Vector<Candidat>();
	static File GeoDir = null;
	static File TempFolder = null;

	public static void main(String[] args) throws Exception
	{
		iniciar();
		frame.setVisible(true);
	}

	static void iniciar() throws Exception
	{
		TempFolder = Files.createTempDirectory("fme").toFile();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> apagar(TempFolder)));
		arquivo.add(new Candidat(entrada));
		CParseConfig.load("cfg-florestas.xml");
		new CTabelas();
		frame = new fmeFrame();
		// frame.data is still null here, so reconfig takes the first-load path and shows page 0.
		frame.reconfig(new String[] {"cfg-florestas.xml", "fme-florestas.xml"});
	}

	static File tempFile(String entry)
	{
		return new File(TempFolder, entry);
	}

	static void delete(String path)
	{
		apagar(new File(TempFolder, path));
	}

	private static void apagar(File f)
	{
		// Deletes depth-first; listFiles returns null for a plain file or a missing path, which
		// ends the recursion.
		File[] l = f.listFiles();
		if (l != null)
			for (File x : l) apagar(x);
		f.delete();
	}

	static void reconfig(String cfg, String fme)
	{
		frame.reconfig(new String[] {cfg, fme});
	}

	// O ficheiro é um zip com o XML do formulário e as pastas de cartografia das suas linhas.
	static void guardar(File f) throws IOException
	{
		CBData.__garbage_stop_editing();
		CBData.extract();
		String xml = XMLDataHandler.xmlDocument(frame.data);
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f)))
		{
			z.putNextEntry(new ZipEntry(entrada + ".xml"));
			z.write(xml.getBytes("UTF-8"));
			z.closeEntry();
			Candidat cand = Candidat.find(arquivo, entrada);
			// Each map file is copied from TempFolder/candidatura/folder/file into the entry
			// "candidatura/folder/file".
			if (cand.pasta != null)
				for (Object o : cand.pasta)
					if (o instanceof GeoDir)
						for (String n : ((GeoDir) o).files)
						{
							z.putNextEntry(new ZipEntry(entrada + "/" + ((GeoDir) o).nome + "/" + n));
							Files.copy(new File(tempFile(entrada), ((GeoDir) o).nome + File.separator + n).toPath(), z);
							z.closeEntry();
						}
		}
		// Reached only once the zip is written without an exception, so a failed save leaves the
		// form marked as changed.
		CBData.resetDirty();
	}

	static void abrir(File f) throws Exception
	{
		byte[] xml = null;
		LinkedHashMap<String,byte[]> geo = new LinkedHashMap<String,byte[]>();
		// The whole zip is read into memory before the form is touched. Only the XML entry and
		// three-part paths under the entry are kept: "candidatura/zona/mapa" is kept,
		// "candidatura/zona/sub/mapa" is not.
		try (ZipInputStream z = new ZipInputStream(new FileInputStream(f)))
		{
			for (ZipEntry e; (e = z.getNextEntry()) != null; )
			{
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				z.transferTo(b);
				String[] p = e.getName().split("/");
				if (e.getName().equals(entrada + ".xml")) xml = b.toByteArray();
				else if (p.length == 3 && p[0].equals(entrada)) geo.put(e.getName(), b.toByteArray());
			}
		}
		// Um ficheiro que não é um pedido de apoio deixa o formulário mostrado como estava.
		if (xml == null) throw new IOException("O ficheiro não contém um pedido de apoio.");
		// The form is cleared and the old file forgotten before reading, so a read that fails
		// partway is not linked to the previous file.
		frame.limpar();
		frame.ficheiro = null;
		LinkedHashMap<String,Vector<String>> pastas = new LinkedHashMap<String,Vector<String>>();
		for (String n : geo.keySet())
		{
			String[] p = n.split("/");
			File d = new File(tempFile(entrada), p[1]);
			d.mkdirs();
			Files.write(new File(d, p[2]).toPath(), geo.get(n));
			// Files are grouped per folder in the order they appear in the zip.
			pastas.computeIfAbsent(p[1], k -> new Vector<String>()).add(p[2]);
		}
		Candidat cand = Candidat.find(arquivo, entrada);
		cand.pasta = new Vector<Object>();
		for (String nome : pastas.keySet())
			cand.pasta.add(new GeoDir(nome, pastas.get(nome).toArray(new String[0])));
		frame.ler(xml);
		// Shows the page recorded in the data that was read.
		frame.select_page(CBData.pagina);
	}
}
