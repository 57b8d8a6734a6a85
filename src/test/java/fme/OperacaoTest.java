/*
 * Tests drive the Operacao page through its own widgets and then read back what landed in
 * CBData.Operacao and in the data sets that follow from it. Each test calls Arranque.iniciar,
 * fetches the page and works through clicks and typed text. The checks then look at stored codes,
 * validation keys, financing column headers, section visibility on the investment page, document
 * marks and the set of loaded pages. The answers on this page spread well beyond it, so a single
 * test asserts across several CBData objects.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/* The operation page "Operacao", and the switch of the page set by a productive typology. */
public class OperacaoTest
{
	Frame_Operacao pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_Operacao) Arranque.pagina("Operacao");
	}

	private static String valor(String tag)
	{
		return CBData.Operacao.getByName(tag).v;
	}

	/**
	 * Checks the nearest enclosing JPanel rather than the table itself, because a section is
	 * hidden as a whole panel. A table with no JPanel ancestor would make this throw
	 * NullPointerException.
	 */
	private static boolean seccaoVisivel(javax.swing.JTable t)
	{
		return SwingUtilities.getAncestorOfClass(JPanel.class, t).isVisible();
	}

	@Test
	public void caracterizarAOperacao()
	{
		// The investment page is fetched before any click so that its section visibility can be
		// checked once the management typology is chosen.
		Frame_LocInter inv = (Frame_LocInter) Arranque.pagina("LocInter");
		pag.getJCheckBox_ZIF_Sim().doClick();
		Arranque.escrever(pag.getJTextField_Zif(), "ZIF da Serra");
		pag.getJCheckBox_ZIF_Sim1().doClick();
		pag.getJCheckBox_Mcin().doClick();
		pag.jCheckBox_alineaC_combo3_Sim1.doClick();
		Arranque.escrever(pag.getJTextField_alineaA_Parcelas21(), "1.500,5");
		Arranque.escrever(pag.getJTextField_alineaA_area211(), "80");
		Arranque.escrever(pag.getJTextField_alineaA_area22(), "300");
		Arranque.escrever(pag.getJTextField_des_zona(), "Zona de caça municipal");
		pag.getJComboBox_natur().setSelectedItem("Ampliação");
		Arranque.escrever(pag.getJTextField_initInv(), "2009-03-01");
		Arranque.escrever(pag.getJTextField_endInv(), "2011-06-30");

		assertEquals("1", valor("temZif"));
		assertEquals("ZIF da Serra", valor("Zif"));
		assertEquals("1", valor("adesaoZif"));
		assertEquals("1", valor("Mcin"));
		assertEquals("2", valor("cin"));
		assertTrue(pag.getJTextField_alineaA_Parcelas21().isEditable());
		assertEquals("1500.5", valor("areaCin3Caca"));
		assertEquals("80", valor("areaCin3Floresta"));
		// A delta of 0 demands exactly 300, the value typed into area22.
		assertEquals(300, CBData.Operacao.getTotalCaca(), 0);
		assertEquals("Zona de caça municipal", valor("designacao"));
		assertEquals("02", valor("natur"));
		assertEquals("2009-03-01", valor("initInv"));
		assertEquals("2011-06-30", valor("endInv"));
		// As datas dão os anos do plano de financiamento.
		assertTrue(CBData.financ.handler.getColumnName(1).contains("2009"));
		assertTrue(CBData.financ.handler.getColumnName(3).contains("2011"));
		assertFalse(CBData.financ.handler.getColumnName(4).contains("2012"));
		// A gestão cinegética mostra a sua secção de investimentos e a pergunta dos refúgios de caça.
		assertTrue(seccaoVisivel(inv.getJTable_localInter()));
		assertFalse(seccaoVisivel(inv.getJTable_especies()));
		assertTrue(CBData.DescInd.P1.getJCheckBox_Consult_Sim().getParent().isVisible());
		assertEquals("1", CBData.Doc2.getByName("doc_2052").v);
		assertEquals("1", CBData.Doc2.getByName("doc_2013").v);
		assertTrue(CBData.dirty);
		// Null means the profitability pages are not loaded, because no productive typology was
		// ticked.
		assertNull(Arranque.pagina("Rentab"));
	}

	@Test
	public void mudarAsDatasRefazOInvestimentoDoPlano()
	{
		((Frame_IdPromotor) Arranque.pagina("IdPromotor")).getJCheckBox_RN().doClick();
		Arranque.escrever(pag.getJTextField_initInv(), "2009-01-01");
		Arranque.escrever(pag.getJTextField_endInv(), "2011-12-31");
		// Each row is quantity 1 times a unit value, dated in a different year: 1000 in 2009, 2000
		// in 2010 and 300 in 2011.
		String[][] linhas = { {"1000", "2009/06"}, {"2000", "2010/06"}, {"300", "2011/06"} };
		for (int i = 0; i < linhas.length; i++)
		{
			Arranque.celula(CBData.cinegetic, "qtd", i, "1");
			Arranque.celula(CBData.cinegetic, "valor_unit", i, linhas[i][0]);
			Arranque.celula(CBData.cinegetic, "data", i, linhas[i][1]);
		}
		// Column val_0 is the first plan year. With the start in 2009 it holds the 1000 line.
		assertEquals("1000", CBData.financ.getColValue("val_0", 6));

		// Moving the start to 2010 makes 2010 the first year, so val_0 becomes 2000 and val_1
		// becomes 300. The 2009 line drops out of invTotal: 2000 + 300 = 2300.
		Arranque.escrever(pag.getJTextField_initInv(), "2010-01-15");
		assertEquals("2000", CBData.financ.getColValue("val_0", 6));
		assertEquals("300", CBData.financ.getColValue("val_1", 6));
		assertEquals("2300", valor("invTotal"));
	}

	@Test
	public void zifNaoTiraAAdesaoETornaONomeSoDeLeitura()
	{
		pag.getJCheckBox_ZIF_Sim().doClick();
		pag.getJCheckBox_ZIF_Sim1().doClick();
		assertTrue(pag.getJTextField_Zif().isEditable());
		// Arranque.tem looks for a message key in the group. With ZIF answered yes but no name
		// written, "Zif" is flagged. The membership question is answered, so "adesaoZif" is not.
		CHValid_Grp g = CBData.Operacao.validar(null);
		assertTrue(Arranque.tem(g, "Zif"));
		assertFalse(Arranque.tem(g, "adesaoZif"));

		// Answering no clears the membership answer to "" and locks both the membership box and
		// the name field. Neither key is asked for afterwards.
		pag.getJCheckBox_ZIF_Nao().doClick();
		assertEquals("0", valor("temZif"));
		assertEquals("", valor("adesaoZif"));
		assertFalse(pag.getJCheckBox_ZIF_Sim1().isSelected());
		assertFalse(pag.getJCheckBox_ZIF_Sim1().isEnabled());
		assertFalse(pag.getJTextField_Zif().isEditable());
		g = CBData.Operacao.validar(null);
		assertFalse(Arranque.tem(g, "Zif"));
		assertFalse(Arranque.tem(g, "temZif"));
	}

	@Test
	public void desmarcarAGestaoCinegeticaTiraATipologiaEASeccao()
	{
		Frame_LocInter inv = (Frame_LocInter) Arranque.pagina("LocInter");
		pag.getJCheckBox_Mcin().doClick();
		pag.jCheckBox_alineaC_combo3_Sim1.doClick();
		assertEquals("2", valor("cin"));

		// A second click unticks Mcin, which undoes everything the first click and the combo3
		// answer set up.
		pag.getJCheckBox_Mcin().doClick();
		assertEquals("", valor("Mcin"));
		assertEquals("", valor("cin"));
		assertFalse(pag.jCheckBox_alineaC_combo3_Sim1.isSelected());
		assertFalse(pag.jCheckBox_alineaC_combo3_Sim1.isEnabled());
		assertFalse(seccaoVisivel(inv.getJTable_localInter()));
		assertFalse(CBData.DescInd.P1.getJCheckBox_Consult_Sim().getParent().isVisible());
		assertEquals("0", CBData.Doc2.getByName("doc_2052").v);
		// With no typology left, validation asks for "tipos".
		assertTrue(Arranque.tem(CBData.Operacao.validar(null), "tipos"));
	}

	@Test
	public void validacaoDasAreasDaTipologia()
	{
		pag.getJCheckBox_Mcin().doClick();
		pag.jCheckBox_alineaC_combo3_Sim1.doClick();
		// validar2 covers the typology areas, apart from the page-level checks done by validar.
		// The fishing area is not asked for while its typology is off.
		CHValid_Grp g = CBData.Operacao.validar2(null);
		assertTrue(Arranque.tem(g, "areaCin3Caca"));
		assertTrue(Arranque.tem(g, "areaCin3Intervencao"));
		assertTrue(Arranque.tem(g, "designacao"));
		assertFalse(Arranque.tem(g, "areaPescaPesca"));

		// Pesca (lida do ficheiro): menos de 60% de espaço florestal não é elegível.
		CBData.Operacao.getByName("pescacheck").setStringValue("1");
		assertTrue(pag.getJTextField_alineaA_area31().isEditable());
		Arranque.escrever(pag.getJTextField_alineaA_area31(), "59,5");
		g = CBData.Operacao.validar2(null);
		assertTrue(Arranque.tem(g, "areaPescaPesca"));
		assertTrue(Arranque.tem(g, "areaPescaFlorestaPer"));
		Arranque.escrever(pag.getJTextField_alineaA_area31(), "60");
		assertFalse(Arranque.tem(CBData.Operacao.validar2(null), "areaPescaFlorestaPer"));

		Arranque.escrever(pag.getJTextField_initInv(), "2010-01-01");
		Arranque.escrever(pag.getJTextField_endInv(), "2009-12-31");
		assertTrue(Arranque.tem(CBData.Operacao.validar(null), "datas"));
		Arranque.escrever(pag.getJTextField_endInv(), "2010-01-01");
		assertFalse(Arranque.tem(CBData.Operacao.validar(null), "datas"));
	}

	@Test
	public void tipologiaProdutivaCarregaAsPaginasDeRentabilidadeEMantemOsDados()
	{
		fmeMain.frame.select_page("LocInv");
		CBData.Promotor.getByName("nome").setStringValue("Baldio de Sintra");
		Arranque.escrever(pag.getJTextField_initInv(), "2009-03-01");
		Arranque.escrever(pag.getJTextField_endInv(), "2011-06-30");
		Object idProm = Arranque.pagina("IdPromotor");

		// Ticking a productive typology from the data side is enough to swap the page set.
		CBData.Operacao.getByName("prodCoguscheck").setStringValue("1");

		assertEquals(16, fmeFrame.Load.size());
		assertTrue(Arranque.pagina("Rentab") instanceof Frame_Rentab);
		assertTrue(Arranque.pagina("Variacoes_1") instanceof Frame_Variacoes_1);
		assertTrue(Arranque.pagina("Variacoes_2") instanceof Frame_Variacoes_2);
		assertNotSame(idProm, Arranque.pagina("IdPromotor"));
		assertTrue(CBData.Rentab.started);
		// After the rebuild the selected page is Operacao at index 4, not the LocInv page selected
		// before.
		assertEquals(4, fmeFrame.Paginas.actual);
		assertEquals("Operacao", fmeFrame.Paginas.getTag());
		// The promoter name and the dates survive the rebuild, both in the data and in the new
		// page's field.
		assertEquals("Baldio de Sintra", CBData.Promotor.getByName("nome").v);
		assertEquals("Baldio de Sintra", ((Frame_IdPromotor) Arranque.pagina("IdPromotor")).getJTextField_Nome().getText());
		assertEquals("2011-06-30", valor("endInv"));
		Frame_Operacao nova = (Frame_Operacao) Arranque.pagina("Operacao");
		assertEquals("1", valor("prodCoguscheck"));
		// The new Operacao page is built from the stored answers. Its "no" box for combo2 comes up
		// selected.
		assertTrue(nova.getJCheckBox_alineaC_combo2_Nao().isSelected());
		assertTrue(CBData.dirty);

		// Sem tipologia produtiva volta o conjunto de páginas sem rentabilidade.
		CBData.Operacao.getByName("prodCoguscheck").setStringValue("");
		// Clearing the typology shrinks the set back to 13 pages, without losing the promoter
		// data.
		assertEquals(13, fmeFrame.Load.size());
		assertNull(Arranque.pagina("Rentab"));
		assertEquals("Baldio de Sintra", CBData.Promotor.getByName("nome").v);
	}
}
