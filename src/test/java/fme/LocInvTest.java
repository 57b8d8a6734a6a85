/*
 * Drives the investment-locals table through typed cells and the operation page. Choosing a
 * municipality filters the parish and sub-region combos and fills codes, the PROF and property
 * numbers. The municipality with the largest area sets the operation's region, NUTS III and PROF.
 * Exploitation forms and protected-area flags mark required documents, and the IT column follows
 * the hunting-management check. Page validation reports incomplete rows, gaps in the local numbers
 * and area mismatches.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

/* The table of the investment locals (page "LocInv"). */
public class LocInvTest
{
	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	private static CBTabela_LocalInv t() { return CBData.LocalInv; }

	// Itens da combo que o editor da célula mostra.
	private static Vector<String> lista(CBTabela t, String tag, int row)
	{
		// Opens the cell editor to read the combo items as shown for that row, then cancels so no
		// value is written.
		assertTrue(t.handler.j.editCellAt(row, Arranque.coluna(t, tag)));
		JComboBox<?> cb = (JComboBox<?>) t.handler.j.getEditorComponent();
		Vector<String> v = new Vector<String>();
		for (int i = 0; i < cb.getItemCount(); i++) v.add(cb.getItemAt(i).toString());
		t.handler.j.getCellEditor().cancelCellEditing();
		return v;
	}

	@Test
	public void concelhoFiltraFreguesiasEPreencheProfSubRegiaoENuts()
	{
		Arranque.celula(t(), "n_local", 0, "1");
		Arranque.celula(t(), "concelho_d", 0, "Águeda");
		// Águeda fills its code 0101, the PROF code and description, and property 1 of local 1.
		assertEquals("0101", t().getColValue("concelho", 0));
		assertEquals("CLI", t().getColValue("prof", 0));
		assertEquals("PROF Centro Litoral", t().getColValue("prof_d", 0));
		assertEquals("1", t().getColValue("predio", 0));

		// The parish list holds only that municipality's parishes, after an empty first item.
		assertEquals(Arrays.asList("", "Águeda", "Macinhata do Vouga"), lista(t(), "freguesia_d", 0));
		Arranque.celula(t(), "freguesia_d", 0, "Macinhata do Vouga");
		assertEquals("010102", t().getColValue("freguesia", 0));
		assertEquals(Arrays.asList("", "Gândaras", "Baixo Mondego"), lista(t(), "subReg_d", 0));
		Arranque.celula(t(), "subReg_d", 0, "Baixo Mondego");
		assertEquals("CLI02", t().getColValue("subReg", 0));

		// Outro concelho: a freguesia e a sub-região deixam de valer.
		Arranque.celula(t(), "concelho_d", 0, "Arouca");
		assertEquals("", t().getColValue("freguesia_d", 0));
		assertEquals("", t().getColValue("freguesia", 0));
		assertEquals("", t().getColValue("subReg_d", 0));
		assertEquals("PROF Área Metropolitana do Porto e Entre Douro e Vouga", t().getColValue("prof_d", 0));
		assertEquals(Arrays.asList("", "Arouca", "Alvarenga"), lista(t(), "freguesia_d", 0));

		// NUTS e PROF da operação: os do concelho com mais área.
		Arranque.celula(t(), "area", 0, "10");
		Arranque.celula(t(), "n_local", 1, "1");
		Arranque.celula(t(), "concelho_d", 1, "Águeda");
		Arranque.celula(t(), "area", 1, "4");
		// A second row for local 1 becomes property 2.
		assertEquals("2", t().getColValue("predio", 1));
		// Trace: Arouca has 10 against Águeda's 4, so Arouca's region and NUTS III go to the
		// operation. At 12,5 Águeda wins and brings its region, NUTS III and PROF.
		assertEquals("Norte", CBData.Operacao.getByName("drap_d").v);
		assertEquals("Entre Douro e Vouga", CBData.Operacao.getByName("nuts_iii_d").v);
		Arranque.celula(t(), "area", 1, "12,5");
		// "12,5" is stored as "12.5".
		assertEquals("12.5", t().getColValue("area", 1));
		assertEquals("Centro", CBData.Operacao.getByName("drap_d").v);
		assertEquals("Baixo Vouga", CBData.Operacao.getByName("nuts_iii_d").v);
		assertEquals("PROF Centro Litoral", CBData.Operacao.getByName("Prof").v);
		assertTrue(CBData.dirty);
	}

	@Test
	public void formaDeExploracaoEProteccoesMarcamOsDocumentos()
	{
		Arranque.celula(t(), "f_explora_d", 0, "Conta própria");
		assertEquals("01", t().getColValue("f_explora", 0));
		// One row on "Conta própria" marks 1011. Document 1061 stays 0 until a "Baldio" row marks
		// it, together with 1209.
		assertEquals("1", CBData.Doc1.getByName("doc_1011").v);
		assertEquals("0", CBData.Doc1.getByName("doc_1061").v);

		Arranque.celula(t(), "f_explora_d", 1, "Baldio");
		assertEquals("1", CBData.Doc1.getByName("doc_1011").v);
		assertEquals("1", CBData.Doc1.getByName("doc_1061").v);
		assertEquals("1", CBData.Doc1.getByName("doc_1209").v);

		Arranque.celula(t(), "f_explora_d", 0, "Arrendamento");
		// With no row left on "Conta própria", 1011 goes back to 0, so each document follows the
		// current rows rather than past choices.
		assertEquals("0", CBData.Doc1.getByName("doc_1011").v);
		assertEquals("1", CBData.Doc1.getByName("doc_1021").v);
		Arranque.celula(t(), "f_explora_d", 1, "Domínio público");
		assertEquals("0", CBData.Doc1.getByName("doc_1061").v);

		Arranque.celula(t(), "zpe", 0, Boolean.TRUE);
		// The ticked checkbox is stored as "1".
		assertEquals("1", t().getColValue("zpe", 0));
		assertEquals("1", CBData.Doc2.getByName("doc_2042").v);
		// ZPE marks 2042 and 2043 but not 2044, which comes with REN. Unticking ZPE clears 2042,
		// while row 1's REN keeps 2044.
		assertEquals("1", CBData.Doc2.getByName("doc_2043").v);
		assertEquals("0", CBData.Doc2.getByName("doc_2044").v);
		Arranque.celula(t(), "ren", 1, Boolean.TRUE);
		Arranque.celula(t(), "zpe", 0, Boolean.FALSE);
		assertEquals("0", CBData.Doc2.getByName("doc_2042").v);
		assertEquals("1", CBData.Doc2.getByName("doc_2044").v);
	}

	@Test
	public void colunaITSegueAGestaoCinegeticaSemPerderOsValores()
	{
		Arranque.celula(t(), "n_local", 0, "1");
		Arranque.celula(t(), "artigos", 0, "Herdade");
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		Frame_LocInv pag = (Frame_LocInv) Arranque.pagina("LocInv");

		op.getJCheckBox_Mcin().doClick();
		// Ticking writes "1" to Mcin and shows the IT column, editable, and the subtitle.
		assertEquals("1", CBData.Operacao.getByName("Mcin").v);
		assertTrue(t().getCol("it").visible);
		assertTrue(pag.jLabel_SubTitle1.isVisible());
		int n = t().handler.getColumnCount();
		assertTrue(t().handler.isCellEditable(0, Arranque.coluna(t(), "it")));
		assertEquals("Herdade", t().getColValue("artigos", 0));

		op.getJCheckBox_Mcin().doClick();
		// Unticking hides one column without touching the row's other values.
		assertEquals(n - 1, t().handler.getColumnCount());
		assertEquals("Herdade", t().getColValue("artigos", 0));
		assertEquals("1", t().getColValue("n_local", 0));

		// Novo formulário: sem gestão cinegética, sem a coluna IT.
		op.getJCheckBox_Mcin().doClick();
		Arranque.novo();
		// Novo clears Mcin, and the column and subtitle are hidden again.
		assertEquals("", CBData.Operacao.getByName("Mcin").v);
		assertFalse(t().getCol("it").visible);
		assertFalse(pag.jLabel_SubTitle1.isVisible());
	}

	@Test
	public void validarLocaisLinhasIncompletasEAreasDaOperacao()
	{
		Frame_LocInv pag = (Frame_LocInv) Arranque.pagina("LocInv");
		// An empty table fails with "Lista vazia".
		assertTrue(Arranque.texto(pag.validar_pg()).contains("Lista vazia"));

		Arranque.celula(t(), "n_local", 0, "1");
		Arranque.celula(t(), "tipologia_d", 0, "Gestão Cinegética");
		assertEquals("01", t().getColValue("tipologia", 0));
		Arranque.celula(t(), "concelho_d", 0, "Águeda");
		Arranque.celula(t(), "freguesia_d", 0, "Águeda");
		Arranque.celula(t(), "artigos", 0, "Herdade");
		Arranque.celula(t(), "tipo", 0, "Rústico");
		Arranque.celula(t(), "f_explora_d", 0, "Conta própria");
		Arranque.celula(t(), "area", 0, "10");
		Arranque.celula(t(), "subReg_d", 0, "Gândaras");
		// Row 1 stays empty, and row 2 has only local 3, skipping local 2.
		Arranque.celula(t(), "n_local", 2, "3");
		String s = Arranque.texto(pag.validar_pg());
		// A linha 2 (vazia) não tem nada em falta; a 3 salta um local e está incompleta.
		assertFalse(s, s.contains("Linha 1 incompleta"));
		assertFalse(s, s.contains("Linha 2"));
		assertTrue(s, s.contains("Linha 3: Nº local tem de ser sequencial"));
		assertTrue(s, s.contains("Linha 3 incompleta: Concelho - Preenchimento obrigatório"));
		// The 10 of hunting management in the rows is compared with the area on the operation
		// page, not yet set. Local 1 also has no cartography.
		assertTrue(s, s.contains("Área total da tipologia Gestão Cinegética diferente da indicada na página 5"));
		assertTrue(s, s.contains("Local 1 GEO - Preenchimento obrigatório"));

		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		op.getJTextField_alineaA_area1().setText("10");
		// postActionEvent commits the field as Enter would, so the area reaches Operacao.
		op.getJTextField_alineaA_area1().postActionEvent();
		assertEquals("10", CBData.Operacao.getByName("areaCin1Intervencao").v);
		// Clearing row 2's local leaves that row empty, so it is no longer checked.
		Arranque.celula(t(), "n_local", 2, "");
		s = Arranque.texto(pag.validar_pg());
		assertFalse(s, s.contains("Gestão Cinegética diferente"));
		assertFalse(s, s.contains("Linha 3"));
	}

	@Test
	public void areasComDecimaisELocalZeroComCartografia()
	{
		Frame_LocInv pag = (Frame_LocInv) Arranque.pagina("LocInv");
		Arranque.celula(t(), "tipologia_d", 0, "Gestão Cinegética");
		// 10.1 + 20.2 is 30.299999999999997 in double, yet it matches 30.3 and gives no area
		// message.
		Arranque.celula(t(), "area", 0, "10,1");
		Arranque.celula(t(), "tipologia_d", 1, "Gestão Cinegética");
		Arranque.celula(t(), "area", 1, "20,2");
		CBData.Operacao.getByName("areaCin1Intervencao").setStringValue("30.3");
		Arranque.celula(t(), "n_local", 0, "0");
		// geo is set directly, with no files; local 0 is still rejected as a number.
		t().setColValue("geo", 0, "1");
		String s = Arranque.texto(pag.validar_pg());
		assertFalse(s, s.contains("Gestão Cinegética diferente"));
		assertTrue(s, s.contains("Linha 1: Nº local incorrecto"));
	}
}
