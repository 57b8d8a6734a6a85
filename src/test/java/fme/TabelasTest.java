package fme;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/* The lookup tables of CTabelas, read from their data files when the program starts. */
public class TabelasTest
{
	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	@Test
	public void procuraPorCodigoEPorDesignacao()
	{
		assertEquals("Castelo Branco", CTabelas.Distritos.getDesign("05"));
		assertEquals("1111", CTabelas.Concelhos.lookup(1, "Sintra", 0));
		assertEquals("", CTabelas.Concelhos.lookup(0, "9999", 1));
		// Doc1 is built by the constructor from its configured source.
		assertEquals("Contrato de arrendamento", CTabelas.getTabByName("Doc1").getDesign("1021"));
		// A table without a data file is empty.
		assertTrue(CTabelas.Pais.data_table.isEmpty());
		assertEquals("", CTabelas.Pais.getDesign("PT"));
	}

	@Test
	public void vistasFiltradas()
	{
		assertSame(CTabelas.ConcelhosF1, CTabelas.getTabByName("ConcelhosF1"));
		CTabelas.ConcelhosF1.set_filter(3, "05");
		assertEquals("[0502, 0503, 0505, 0506]", codigos(CTabelas.ConcelhosF1).toString());
		CTabelas.ConcelhosF1.clear_filter();
		assertEquals(codigos(CTabelas.Concelhos), codigos(CTabelas.ConcelhosF1));

		CTabelas.TipoFlorF1.set_filterProd(2, "000101");
		assertEquals("[01, 03]", codigos(CTabelas.TipoFlorF1).toString());
		CTabelas.TipoFlorF1.clear_filter();
		assertEquals(6, CTabelas.TipoFlorF1.data_table.size());
	}

	private static Vector<String> codigos(CTabela t)
	{
		Vector<String> v = new Vector<String>();
		for (String[] l : t.data_table) v.add(l[0]);
		return v;
	}
}
