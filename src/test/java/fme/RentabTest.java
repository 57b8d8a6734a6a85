/*
 * Tests the profitability pages that load once a productive typology is ticked. It checks the year
 * columns set by the investment start and cruise year, and the sales, services and cost figures
 * that flow into Variacoes_1 and Variacoes_2. Values are typed into the source tables and read
 * back from the variation rows. Page validation is checked as well. Because the test swaps the
 * page set, the After method puts back the configuration without profitability, so other tests
 * start from it.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/* The profitability pages "Rentab", "Variacoes_1", "Variacoes_2" (fme-florestas2.xml). */
public class RentabTest
{
	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	@After
	public void depois() throws Exception
	{
		// If the pages with profitability are still loaded after iniciar, reconfig swaps back to
		// the florestas configuration.
		Arranque.iniciar();
		if (Arranque.pagina("Rentab") != null) fmeMain.reconfig("cfg-florestas.xml", "fme-florestas.xml");
	}

	/**
	 * Joins the row's values with a '|' after each one, for example "20|300|0|0|700|".
	 */
	private static String linha(CBTabela t, int row, String... tags)
	{
		StringBuilder s = new StringBuilder();
		for (String tag : tags) s.append(t.getColValue(tag, row)).append('|');
		return s.toString();
	}

	@Test
	public void vendasServicosECustosAteAoAnoCruzeiroNasVariacoes() throws Exception
	{
		// Uma tipologia produtiva muda o conjunto de páginas; anos do início do investimento até
		// ao ano antes do cruzeiro.
		CBData.Operacao.getByName("prodCoguscheck").setStringValue("1");
		assertNotNull(Arranque.pagina("Rentab"));
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		Arranque.escrever(op.getJTextField_initInv(), "2010-01-01");
		Arranque.escrever(op.getJTextField_endInv(), "2011-12-31");
		// Start 2010 with cruise year 2013 gives year columns 2010, 2011 and 2012. There is no
		// fourth year, so years stop before the cruise year.
		Arranque.escrever(((Frame_Rentab) Arranque.pagina("Rentab")).getJTextField_data_cruz(), "2013");
		CBTabela_VendasProd v = CBData.VendasProd;
		assertEquals("Quantidade 2012", v.getCol("quant_3").header);
		assertNull(v.getCol("quant_4"));
		assertEquals("2012", CBData.Variacoes_1.getCol("ano_3").header);
		assertNull(CBData.MaoDeObra.getCol("num_4"));

		Arranque.celula(v, "tipo_d", 0, "Produção de Cogumelos Silvestres");
		assertEquals("04", v.getColValue("tipo", 0));
		Arranque.celula(v, "quant_p", 0, "10");
		Arranque.celula(v, "val_p", 0, "2");
		Arranque.celula(v, "quant_1", 0, "100");
		Arranque.celula(v, "val_1", 0, "3");
		Arranque.celula(v, "quant_c", 0, "200");
		Arranque.celula(v, "val_c", 0, "3,5");
		CBTabela_Variacoes_1 v1 = CBData.Variacoes_1;
		// preop 10×2 = 20, year 1 100×3 = 300, cruise 200×3.5 = 700, and the unfilled years read
		// 0.
		assertEquals("20|300|0|0|700|", linha(v1, 0, "preop", "ano_1", "ano_2", "ano_3", "ano_c"));

		Arranque.celula(CBData.PrestServ, "tipo_d", 0, "Apicultura");
		Arranque.celula(CBData.PrestServ, "quant_1", 0, "2");
		Arranque.celula(CBData.PrestServ, "val_1", 0, "25");
		// The service line gives 2×25 = 50 in row 1.
		assertEquals("50", v1.getColValue("ano_1", 1));
		Arranque.celula(v1, "ano_1", 2, "10");
		// The row-4 total is 300 + 50 + 10 = 360, and it cannot be edited.
		assertEquals("360", v1.getColValue("ano_1", 4));
		assertFalse(v1.handler.isCellEditable(4, 2));

		Arranque.celula(CBData.LocalInv, "n_local", 0, "1");
		Arranque.celula(CBData.LocalInv, "tipologia_d", 0, "Produção de Cogumelos Silvestres");
		CBTabela_CMPC c = CBData.CMPC;
		Arranque.celula(c, "tipo_d", 0, "Produção de Cogumelos Silvestres");
		Arranque.celula(c, "n_local", 0, "1");
		Arranque.celula(c, "quant_1", 0, "10");
		Arranque.celula(c, "val_1", 0, "4");
		// The cost 10×4 = 40 fills rows 8 and 9, and row 10 becomes 360 − 40 = 320.
		assertEquals("40", v1.getColValue("ano_1", 8));
		assertEquals("40", v1.getColValue("ano_1", 9));
		assertEquals("320", v1.getColValue("ano_1", 10));
		assertEquals("40", CBData.Variacoes_2.getColValue("ano_1", 1));
		assertEquals("40", CBData.Variacoes_2.getColValue("ano_1", 4));

		// Sem tipologia a venda deixa de contar.
		Arranque.celula(v, "tipo_d", 0, "");
		// Without a typology the sale is dropped from row 0, and row 10 becomes 60 − 40 = 20.
		assertEquals("", v1.getColValue("ano_1", 0));
		assertEquals("20", v1.getColValue("ano_1", 10));

		// Mão de obra e textos, verificados nas páginas.
		Arranque.celula(CBData.MaoDeObra, "num_1", 0, "2");
		String s = Arranque.texto(((Frame_Variacoes_1) Arranque.pagina("Variacoes_1")).validar_pg());
		// With only num_1 filled, the message names 2011 but not 2010.
		assertTrue(s, s.contains("Linha 1 incompleta: 2011 - Preenchimento obrigatório"));
		assertFalse(s, s.contains("Linha 1 incompleta: 2010"));
		assertTrue(s, s.contains("Fundamentação dos valores previsionais"));
		Arranque.escrever(((Frame_Variacoes_1) Arranque.pagina("Variacoes_1")).getJTextArea_Fundam(), "Vendas a crescer.");
		assertFalse(Arranque.texto(((Frame_Variacoes_1) Arranque.pagina("Variacoes_1")).validar_pg()).contains("Fundamentação dos valores"));

		// Novo formulário: volta ao conjunto de páginas sem rentabilidade.
		Arranque.iniciar();
		assertNull(Arranque.pagina("Rentab"));
	}
}
