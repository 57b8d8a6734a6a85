/*
 * Keeps a table of investment locations, one row per local, where most hidden code columns are
 * paired with a visible description column. on_update keeps each pair in step and pushes edits
 * outward. It renumbers "predio", sets Doc1 and Doc2 document flags from the exploitation form and
 * the protected-area checks, and writes the area-dominant DRAP, NUTS III and PROF values into
 * Operacao through onUpdateConcelho. The _filter_populate_* methods narrow the filtered combo
 * tables from the row's other cells before a dropdown opens. The validar methods check numbering,
 * completeness, GEO marks and per-typology totals against Operacao. The constructor must find the
 * page and set started, or updateUI does nothing.
 */
package fme;

import java.util.Vector;

/**
 * Table whose column layout is built in updateUI; the page key "LocInv" returned by getPagina is
 * the same key the constructor uses to fetch its Frame_LocInv.
 */
class CBTabela_LocalInv extends CBTabela
{
    @Override
    public String getPagina() {
        return "LocInv"; 	
    }

    /**
     * Name/area accumulator used by onUpdateConcelho to total row areas per grouping key; two
     * instances count as the same group when their names match exactly.
     */
    class myType{
        String _nome = "";
        double _area = 0;
        public myType(String nome, String area){
            _nome = nome;
            _area = _lib.to_double(area);
        }
        public String getName(){return _nome;}
        public String getArea(){return _lib.to_string(_area);}
        /**
         * Adds m's area to this total and returns the new total as text; m's area comes back
         * through getArea as a string, so it goes through _lib.to_string and to_double before
         * being summed.
         */
        public String add(myType m){
            _area += _lib.to_double(m.getArea());
            return _lib.to_string(_area);
        }
        boolean isEqual (myType m){
            if (m.getName().equals(_nome))
                return true;
            return false;

        }
        /**
         * Strict comparison, so when two groups have equal totals the one already held as the
         * maximum is kept.
         */
        boolean biggerThan (myType t){
            if (_area > _lib.to_double(t.getArea()))
                return true;
            return false;
        }
    }
    /**
     * Page that owns the JTable and scroll pane; it stays null when the "LocInv" page is not
     * registered, and updateUI, the geo methods and analisar all dereference page objects.
     */
    Frame_LocInv PAG = null;
    boolean locs[] = null;

	CBTabela_LocalInv() {
        tag = "LocalInv";
        PAG    = (Frame_LocInv)fmeFrame.Paginas.getPage("LocInv");
        // Returning here leaves started false, so no key listener is attached, the column layout
        // is never built and later updateUI calls return at once.
        if (PAG==null)
            return;;
        PAG.getJTable_localInv().setName("LocInv_Tabela");
        PAG.getJScrollPane_localInv().setName("LocInv_ScrollPane");
        started = true;
        
        PAG.getJTable_localInv().addKeyListener(new TableKeyListener(this));
		
		// updateUI needs started already true and PAG set, which is why it runs only after the
		// lines above; init_dados then receives 14.
		updateUI();
		
        init_dados(14);
    }
	
    /**
     * Restricts FreguesiasF1 to parishes whose column 2 matches the row's hidden concelho code,
     * then fills the combo with the row's current freguesia value passed in.
     */
    void _filter_populate_freguesias(SteppedComboBox cboFiltered,int row){
			String freguesia = getColValue("freguesia", row);
			String concelho  = getColValue("concelho", row);
			// With no concelho chosen the filter is cleared, so the combo is filled from the
			// unfiltered table rather than an empty filter.
			if(concelho.length()==0){
					CTabelas.FreguesiasF1.clear_combo(); //clear combos to restart the filtering
				}else
					CTabelas.FreguesiasF1.set_filter(2, concelho); //sets the initial filtering
		CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia);//do the filtering
	}

    /**
     * Derives the sub-region filter from the row's PROF code in two steps: the PROF table gives a
     * code from its column 2, and that code selects both the SubRegiao value passed in as the
     * current selection and the filter for SubRegiaoF1.
     */
    void _filter_populate_subregiao(SteppedComboBox cboFiltered,int row){
                        String prof = getColValue("prof", row);
                        String subcod = CTabelas.PROF.lookup(2,prof,2);
                        String subReg = CTabelas.SubRegiao.lookup(2, subcod, 1);
                        // An empty code means the PROF had no match, so the filter is cleared
                        // instead of filtering on an empty string.
                        if(subcod.length()==0){
                            CTabelas.SubRegiaoF1.clear_combo();
                        }else
                            CTabelas.SubRegiaoF1.set_filter(2, subcod);
        CTabelas.SubRegiaoF1._populateComboBox(cboFiltered,subReg);
    }

    /**
     * Returns the tipologia code of the first row whose n_local equals v as a string, or "" when
     * no row matches; later rows of the same local are not consulted.
     */
    public String getTipoFromLocal(String v){
        for (int i = 0; i < dados.size(); i++)
            if (getColValue("n_local", i).equals(v))
                return getColValue("tipologia", i) ;
        return "";
    }

    /*
     * Limpa a coluna Tipologia nas linhas cuja tipologia consta de v
     */
    void clearTipologia(Vector<String> v){
        for (int i = 0; i < dados.size(); i++)
            if (exists(v, getColValue("tipologia", i))) {
                // Clearing both the code and its description keeps the pair consistent, since
                // on_update is not called here.
                setColValue("tipologia", i, "");
                setColValue("tipologia_d", i, "");
            }
    }

    /**
     * Exact, case-sensitive membership test over v; returns false for an empty vector.
     */
    private boolean exists (Vector<String> v, String s){
        for (String str : v)
            if (str.equals(s))
                return true;
        return false;
    }
    
	/**
	 * Rebuilds the column models and editors from scratch; the array positions are the column
	 * indexes used by the handler calls below, by getMask and by numerar, so inserting or
	 * reordering a column shifts all of them.
	 */
	void updateUI() {
		if (!started)
            return; 
		
		// Thirty columns, which matches the thirty characters getMask builds: positions 0–29 line
		// up one to one with these entries.
		cols = new CHTabColModel[30];
		cols[ 0] = new CHTabColModel("n_local",      "<html>Local</html>",  true,  true,  true, null);
		cols[ 1] = new CHTabColModel("tipologia",    null,                  true,  true, false, null);
		cols[ 2] = new CHTabColModel("tipologia_d",  "Tipologia",           true,  true,  true, null);
		cols[ 3] = new CHTabColModel("predio",       "<html>Id_P</html>",   true, false,  true, CFLib.VLD_INT);
		cols[ 4] = new CHTabColModel("concelho",     null,                  true,  true, false, null);		
		cols[ 5] = new CHTabColModel("concelho_d",   "Concelho",            true,  true,  true, null);
		cols[ 6] = new CHTabColModel("freguesia",    null,                  true,  true, false, null);		
		cols[ 7] = new CHTabColModel("freguesia_d",  "Freguesia",           true,  true,  true, null);
		cols[ 8] = new CHTabColModel("artigos",      "<html>Descri\u00e7\u00e3o</html>", true, true, true, null);
		cols[ 9] = new CHTabColModel("tipo",         "Tipo",                true,  true,  true, null);
		cols[10] = new CHTabColModel("f_explora",    null,                  true,  true, false, null);
		cols[11] = new CHTabColModel("f_explora_d",  "<html>Forma de<br>explora\u00e7\u00e3o</html>", true,  true,  true, null);
		cols[12] = new CHTabColModel("area",         "\u00c1rea (ha)",      true,  true,  true, CFLib.VLD_VALOR_S);
		cols[13] = new CHTabColModel("prof",   		 null,                  true,  true,  false, null);
		cols[14] = new CHTabColModel("prof_d",   	 "PROF",          		true, false,  true, null);
		cols[15] = new CHTabColModel("subReg",   	 null,                  true,  true,  false, null);
		cols[16] = new CHTabColModel("subReg_d",   	 "<html>Sub - Regi\u00e3o<br>homog\u00e9nea</html>", 		true,  true,  true, null);
		// Whether the IT column gets its fifth flag depends on a non-empty "Mcin" value in
		// Operacao, the same condition that shows the subtitle label below.
		cols[17] = new CHTabColModel("it",           "IT",                  true,  true, !CBData.Operacao.getByName("Mcin").isEmpty(), null);
		cols[17].is_check = true;
		cols[18] = new CHTabColModel("ren",          "Ren",                 true,  true,  true, null);
		cols[18].is_check = true;
		cols[19] = new CHTabColModel("ran",          "Ran",                 true,  true,  true, null);
		cols[19].is_check = true;
		cols[20] = new CHTabColModel("ap",           "RNAP",                true,  true,  true, null);
		cols[20].is_check = true;
		cols[21] = new CHTabColModel("zec",          "ZEC",                 true,  true,  true, null);
		cols[21].is_check = true;
		cols[22] = new CHTabColModel("zpe",          "ZPE",                 true,  true,  true, null);
		cols[22].is_check = true;
		cols[23] = new CHTabColModel("rede_nat",     "<html>Regime<br>Florestal</html>", true,  true,  true, null);
		cols[23].is_check = true;
		cols[24] = new CHTabColModel("lista_sitios", "<html>Lista Nacional<br>de<br>S\u00edtios</html>", true,  true,  false, null);
		cols[24].is_check = true;
		cols[25] = new CHTabColModel("geo",   		 "<html>GEO</html>",    true,  false, true, null);
		cols[25].is_check = true;
		cols[26] = new CHTabColModel("geo_dir",   	 "<html>geo dir</html>", true, false, false, null);
		
		cols[27] = new CHTabColModel("nome_prop",    "Nome do Propriet\u00e1rio", false, false, false, null);
		cols[28] = new CHTabColModel("nif_prop", 	 "NIF",       false, false, false, CFLib.VLD_NIF);
        cols[29] = new CHTabColModel("codtipo", "codTipo", true, true, false, null);

		PAG.jLabel_SubTitle1.setVisible(!CBData.Operacao.getByName("Mcin").isEmpty());
		// Only the visible columns get editors; the hidden code columns (1, 4, 6, 10, 13, 15) are
		// filled by on_update from their description columns.
		init_handler(PAG.getJTable_localInv());
            
		handler.width = PAG.getJScrollPane_localInv().getWidth();
		handler.set_col_text (0, 0.06, "C");
        // TipoFlorF1 is a filtered table whose filter is prepared by _filter_populate_tipos from
        // the Operacao checks.
        handler.set_col_comboF (2, 0.35, null, CTabelas.TipoFlorF1, 1, 350);
		handler.set_col_text (3, 0.06, "C");
        handler.set_col_comboS (5, 0.105, null, CTabelas.Concelhos, 1, 100);
        // FreguesiasF1 is filtered by _filter_populate_freguesias using the row's concelho, so the
        // parish list depends on the municipality chosen in column 5.
        handler.set_col_comboF (7, 0.105, null, CTabelas.FreguesiasF1, 1, 100);
		handler.set_col_text (8, 0.20, "L");
        handler.set_col_comboS (9, 0.105, null, CTabelas.Tipo, 1, 150);
        handler.set_col_comboS(11, 0.105, null, CTabelas.Fexploracao, 1, 100);
		handler.set_col_text(12, 0.1, "R");
        handler.set_col_comboS(14, 0.1, null, CTabelas.PROF, 1, 100);
        // SubRegiaoF1 is filtered by _filter_populate_subregiao from the row's PROF code.
        handler.set_col_comboF(16, 0.11, null, CTabelas.SubRegiaoF1, 1, 100);
		handler.set_col_check(17, 0.06);
		handler.set_col_check(18, 0.06);
		handler.set_col_check(19, 0.06);
		handler.set_col_check(20, 0.06);
		handler.set_col_check(21, 0.06);
		handler.set_col_check(22, 0.06);
		handler.set_col_check(23, 0.10);
		handler.set_col_check(25, 0.10);
    }

    
    /**
     * Gives each row a running number within its local. For example, n_local values 1, 1, 2, 1
     * produce predio 1, 2, 1, 3; rows with an empty or non-positive local are left untouched.
     */
    private void numerarPredio(){
        // One counter per local, sized by the largest n_local in the table, so local k uses slot
        // k-1.
        int locs[] = new int[(int)getMax("n_local")];
        int local = 0;
        for (int i = 0; i < dados.size(); i++){
            local = (int)_lib.to_double(getColValue("n_local", i));
            if (local > 0)
                setColValue("predio", i, _lib.to_string(++locs[local -1]));
        }
    }

    /**
     * Builds a six-digit flag string from the Operacao checks and filters the typology combo with
     * it; with no check set, the combo filter is cleared instead.
     */
    void _filter_populate_tipos(SteppedComboBox cboFiltered,int row){
		String tipologia_d = getColValue("tipologia_d", row);
        if (!CBData.Operacao.getByName("Mcin").isEmpty() || 
        		!CBData.Operacao.getByName("pescacheck").isEmpty() || 
        		!CBData.Operacao.getByName("apiculturacheck").isEmpty() || 
        		!CBData.Operacao.getByName("prodCoguscheck").isEmpty() ||
        		!CBData.Operacao.getByName("prodAromcheck").isEmpty() ||
        		!CBData.Operacao.getByName("prodCondcheck").isEmpty() ||
        		!CBData.Operacao.getByName("prodMedscheck").isEmpty() ||
        		!CBData.Operacao.getByName("prodFrutscheck").isEmpty() ){
            // Each check adds its own decimal place, from the last digit for Mcin to the first
            // digit for fruits. The aromatic, condiment and medicinal checks share the fifth
            // place.
            long filter = 0;

            if (!CBData.Operacao.getByName("Mcin").isEmpty())
                filter += 1;
            if (!CBData.Operacao.getByName("pescacheck").isEmpty())
                filter += 10;
            if (!CBData.Operacao.getByName("apiculturacheck").isEmpty())
                filter += 100;
            if (!CBData.Operacao.getByName("prodCoguscheck").isEmpty())
                filter += 1000;
            if (!CBData.Operacao.getByName("prodAromcheck").isEmpty() ||
            	!CBData.Operacao.getByName("prodCondcheck").isEmpty() || 
            	!CBData.Operacao.getByName("prodMedscheck").isEmpty())
                filter += 10000;
            if (!CBData.Operacao.getByName("prodFrutscheck").isEmpty())
                filter += 100000;
            // Left-pads with zeros to six characters. For example, Mcin plus apiculture gives
            // filter 101 and the string "000101"; only fruits gives "100000".
            StringBuilder sb = new StringBuilder();
            sb.append(filter);
            while (sb.length()<6)
            	sb.insert(0, "0");

            CTabelas.TipoFlorF1.set_filterProd(2, sb.toString());
		}else
			CTabelas.TipoFlorF1.clear_combo(); //clear combos to restart the filtering
		CTabelas.TipoFlorF1._populateComboBox(cboFiltered,tipologia_d);//do the filtering
	}

    /**
     * After CBData records the GEO data for this table, the page's GEO controls are refreshed to
     * match.
     */
    void on_set_geo(){
        CBData.on_set_geo(this);
        PAG.enable_geo();
    }

    @Override
    boolean on_del_row(){
        // The GEO folder name is read before the superclass removes the row, because afterwards
        // the selected index would point at a different row or past the end; with no selection it
        // stays "".
        int row = handler.j.getSelectedRow();
        int rowCount = handler.j.getRowCount();
        String geo_dir = (row < rowCount && row != -1) ? this.getColValue("geo_dir", row): "";
        if (!super.on_del_row())
            return false;
        // Runs only after a successful delete: it removes that row's GEO data, refreshes the
        // page's GEO controls and recomputes the PROF field through analisar.
        CBData.delete_geo(geo_dir);
        PAG.enable_geo();
        analisar();
        return true;
    }

    @Override
    public void clear() {
        // Runs before super.clear(), while the rows are still present, and the GEO controls are
        // refreshed after the rows are gone.
        CBData.clear_geo(this);
        super.clear();
        PAG.enable_geo();
	}
	
    @Override
    boolean on_up_row(){
        if (!super.on_up_row())
          return false; 
        return true;
    }

    @Override
    boolean on_copy_row(){
        if (!super.on_copy_row())
          return false;
        return true;
    }

	@Override
    void numerar(int nCol) {
        String velho[] = new String[dados.size()];
        String novo[] = new String[dados.size()];
        int n = 0;
        for (int i = 0; i < dados.size(); i++) {
            velho[i] = dados.elementAt(i)[nCol];
            novo[i] = (isRowEmpty(i)) ? "" : Integer.toString(++n);
            dados.elementAt(i)[nCol] = novo[i];
        }
        // EstabFlor is refreshed after renumbering so it sees the new numbers.
        CTabelas.EstabFlor.refresh();
    }

    /**
     * Runs three passes that group rows by a key and sum their areas: Concelhos column 5,
     * Concelhos column 2 and the row's prof_d. Each pass writes the key with the largest total
     * into Operacao. For example, keys A 10, B 15, A 8 give A 18 against B 15, so A wins.
     */
    void onUpdateConcelho(){
        Vector<myType> drap = new Vector();
        double area = 0;
        int pos = -1;
        myType m = null;

        for (int i = 0; i < dados.size(); i++) {
            // Rows with an unknown or empty concelho still form a group under whatever key the
            // lookup returns for them.
            String d = CTabelas.Concelhos.lookup(0, getColValue("concelho", i), 5);
            m = new myType(d, getColValue("area", i));
            if (drap.isEmpty())
                drap.add(m);
            else {
                pos = isIn(m, drap);
                if (pos != -1)
                    drap.elementAt(pos).add(m);
                else
                    drap.add(m);
            }
        }

        /*
         * O maximo
         */
        if (!drap.isEmpty()){
            myType big = drap.firstElement();
            for (myType t : drap)
                if (t.biggerThan(big))
                    big = t;
            // Operacao is written only once it has started; the DRAP key is turned into a name
            // through NUTS_II.getDesign.
            if (CBData.Operacao.started)
                CBData.Operacao.getByName("drap_d").setStringValue(CTabelas.NUTS_II.getDesign(big.getName()));
        }

        Vector<myType> nuts = new Vector();
        pos = -1;
        m = null;
        for (int i = 0; i < dados.size(); i++) {
            // Same grouping as above, keyed on Concelhos column 2, with the winner resolved
            // through NUTS_III.getDesign.
            String d = CTabelas.Concelhos.lookup(0, getColValue("concelho", i), 2);
            m = new myType(d, getColValue("area", i));
            if (nuts.isEmpty())
                nuts.add(m);
            else {
                pos = isIn(m, nuts);
                if (pos != -1)
                    nuts.elementAt(pos).add(m);
                else
                    nuts.add(m);
            }
        }

        /*
         * O maximo
         */

        if (!nuts.isEmpty()){
            myType big = nuts.firstElement();
            for (myType t : nuts)
                if (t.biggerThan(big))
                    big = t;
            if (CBData.Operacao.started)
                CBData.Operacao.getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(big.getName()));
        }
        
        
        Vector<myType> prof = new Vector();
        pos = -1;
        m = null;
        for (int i = 0; i < dados.size(); i++) {
            // The PROF pass groups by the description column itself, so the winner's name is
            // written to "Prof" with no further lookup.
            String d = getColValue("prof_d", i);
            m = new myType(d, getColValue("area", i));
            if (prof.isEmpty())
            	prof.add(m);
            else {
            	pos = isIn(m, prof);
                if (pos != -1)
                	prof.elementAt(pos).add(m);
                else
                	prof.add(m);
            }
        }

        /*
         * O maximo
         */

        if (!prof.isEmpty()){
            myType big = prof.firstElement();
            for (myType t : prof)
                if (t.biggerThan(big))
                    big = t;
            if (CBData.Operacao.started)
            	CBData.Operacao.getByName("Prof").setStringValue(big.getName());
        }
        else return;

    }

    /**
     * Linear search returning the index of the first element whose name equals t's, or -1 when
     * there is none, including for an empty vector.
     */
    int isIn(myType t, Vector<myType> v){
        int count = 0;
        for (myType type : v) {
            if (t.isEqual(type))
                return count;
            count ++;
        }
        return-1;
    }

	@Override
	void on_update (String colname, int nRow, String v) {
        // Unticking GEO also drops the stored GEO folder for that row.
        if (colname.equals("geo") && getColValue(colname, nRow).equals("")){
            setColValue("geo_dir", nRow, "");
        }
        // Any local-number change renumbers predio over the whole table, not just this row.
        if (colname.equals("n_local"))
            numerarPredio();
        if (colname.equals("concelho_d")){
            String concelho = CTabelas.Concelhos.lookup(1, v, 0);
            // Only a real change of municipality clears the parish pair and cascades, so picking
            // the same municipality again keeps the parish.
            if (!concelho.equals(getColValue("concelho", nRow))) {
                setColValue("concelho", nRow, concelho);
                setColValue("freguesia_d", nRow, "");
                setColValue("freguesia", nRow, "");
                // The cascade runs the "concelho" branch below, which sets PROF and recomputes the
                // totals.
                on_update("concelho", nRow, concelho);
            }
        }
		
		if (colname.equals("concelho")){
			// Column 6 of the municipality table supplies the default PROF code for the row.
			String prof = CTabelas.Concelhos.lookup(0, v, 6);
			setColValue("prof", nRow, prof); //set the Comboox value
			// Updating "prof" fills prof_d and may blank the sub-region; the "prof" call also runs
			// onUpdateConcelho at the end of the method.
			on_update("prof", nRow, prof); //update the other combobox strings
            onUpdateConcelho();
		}

        if (colname.equals("geo_dir")){
            // Keeps the GEO tick in step with the folder: an empty folder gives "", anything else
            // gives "1".
            setColValue("geo", nRow, (v.length()==0)?"":"1");
        }

        if (colname.equals("prof")){
		    String prof_d = CTabelas.PROF.lookup(2, v, 1);
            // The old description is taken before overwriting, so the sub-region is cleared only
            // when the PROF description actually changes or becomes empty. For example, switching
            // to a different PROF blanks a sub-region chosen under the previous one.
            String old_prof_d = getColValue("prof_d", nRow);
            setColValue("prof_d", nRow, prof_d);
            if (prof_d.equals("") || !old_prof_d.equals(getColValue("prof_d", nRow)))
                setColValue("subReg_d", nRow, "");
		}

        if (colname.equals("tipo")){
		    String codtipo = CTabelas.Tipo.lookup(1, v, 0);
            setColValue("codtipo", nRow, codtipo);
        }
        
        if (colname.equals("freguesia_d")){
	        // The parish code is looked up in the filtered table FreguesiasF1, while the reverse
	        // branch below uses the full Freguesias table.
	        String freguesia = CTabelas.FreguesiasF1.lookup(1, v, 0);
	        setColValue("freguesia", nRow, freguesia); //set the Comboox value
        }
        
        if (colname.equals("subReg_d")){
	        String subReg = CTabelas.SubRegiao.lookup(1, v, 0);
	        setColValue("subReg", nRow, subReg); //set the Comboox value
        }

        if (colname.equals("freguesia")){
		    String freguesia_d = CTabelas.Freguesias.lookup(0, v, 1);
	        setColValue("freguesia_d", nRow, freguesia_d); //update the other combobox strings
		}
        if (colname.equals("tipologia_d")){
            // After storing the typology code, analisarTipo is called.
            String tipologia = CTabelas.TipoFlor.lookup(1, v, 0);
            setColValue("tipologia", nRow, tipologia);
            analisarTipo();
        }
        if (colname.equals("f_explora_d")){
            String f_explora = CTabelas.Fexploracao.lookup(1, v, 0);
            setColValue("f_explora", nRow, f_explora);

            // findFExp recomputes every exploitation-form document flag from all rows, not just
            // this one.
            findFExp();
        }

        if (colname.equals("ap")){
            boolean tester = false;
            for (int i = 0; i < dados.size(); i++)
                if (!isRowEmpty(i) && getColValue("ap", i).equals("1"))
                    tester = true;
        }
        
        // Any protected-area tick rebuilds the three Doc2 flags. Each is reset to "0" and then
        // raised if any row has a matching mark; any non-empty cell counts as ticked.
        if (colname.equals("ap") || colname.equals("zec") || colname.equals("zpe") || colname.equals("lista_sitios")  || colname.equals("ren") ){
            CBData.Doc2.getByName("doc_2042").setStringValue("0");
            CBData.Doc2.getByName("doc_2043").setStringValue("0");
            CBData.Doc2.getByName("doc_2044").setStringValue("0");
            for (int i = 0; i < dados.size(); i++) {
                boolean ap     = !getColValue("ap", i).equals("");
                boolean zec    = !getColValue("zec", i).equals("");
                boolean zpe    = !getColValue("zpe", i).equals("");
                boolean lista  = !getColValue("lista_sitios", i).equals("");
                boolean ren    = !getColValue("ren", i).equals("");

                if (CBData.Doc2.started){
                    // doc_2042 covers any of RNAP, ZEC, ZPE or the sites list, doc_2043 only ZEC
                    // or ZPE, and doc_2044 only REN.
                    if (ap || zec || zpe || lista)
                        CBData.Doc2.getByName("doc_2042").setStringValue("1");

                    if (zec || zpe)
                        CBData.Doc2.getByName("doc_2043").setStringValue("1");

                    if (ren)
                        CBData.Doc2.getByName("doc_2044").setStringValue("1");
                }
            }
        }
        // A change of area or PROF can change which group has the largest total, so the dominant
        // values are recomputed.
        if (colname.equals("area") || colname.equals("prof"))
            onUpdateConcelho();

        
        /* 
         * Actualiza os documentos do Doc1 relativos a baldios, em função da existência
         * de baldios (forma de exploração "03") na tabela:
		"1061", "1062", "1063", "1064", "1066", "1067", "1068", "1209", "1210"
		 */
        boolean baldio = false;
        // This part runs for every column change: if any row has exploitation form "03", the nine
        // listed documents are set to "1", otherwise all to "0".
        for(int i = 0; i<dados.size(); i++)
        	if (getColValue("f_explora", i).equals("03"))
        		baldio = true;

            if (CBData.Doc1.started){
                CBData.Doc1.getByName("doc_1061").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1066").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1067").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1062").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1068").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1063").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1064").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1209").setStringValue(baldio?"1":"0");
                CBData.Doc1.getByName("doc_1210").setStringValue(baldio?"1":"0");
            }

		// Repaints so cells written by setColValue in the cascade appear at once.
		handler.j.repaint();
	}

     /**
      * Resets every Doc1 flag tied to an exploitation form, then raises each group for any row
      * having that form, so a flag ends at "1" when at least one row uses its code. Unlike the
      * branches in on_update, this does not check Doc1.started.
      */
     void findFExp(){
         CBData.Doc1.getByName("doc_1011").setStringValue("0");
         CBData.Doc1.getByName("doc_1013").setStringValue("0");
         CBData.Doc1.getByName("doc_1017").setStringValue("0");
         
         CBData.Doc1.getByName("doc_1015").setStringValue("0");
         CBData.Doc1.getByName("doc_1016").setStringValue("0");
         CBData.Doc1.getByName("doc_1014").setStringValue("0");
         CBData.Doc1.getByName("doc_1019").setStringValue("0");

         CBData.Doc1.getByName("doc_1021").setStringValue("0");
         CBData.Doc1.getByName("doc_1215").setStringValue("0");
         CBData.Doc1.getByName("doc_1031").setStringValue("0");
         CBData.Doc1.getByName("doc_1216").setStringValue("0");
         CBData.Doc1.getByName("doc_1041").setStringValue("0");
         CBData.Doc1.getByName("doc_1217").setStringValue("0");
         CBData.Doc1.getByName("doc_1051").setStringValue("0");
         CBData.Doc1.getByName("doc_1218").setStringValue("0");
         
         CBData.Doc1.getByName("doc_1061").setStringValue("0");
         CBData.Doc1.getByName("doc_1066").setStringValue("0");
         CBData.Doc1.getByName("doc_1067").setStringValue("0");
         
         CBData.Doc1.getByName("doc_1062").setStringValue("0");
         CBData.Doc1.getByName("doc_1068").setStringValue("0");
         CBData.Doc1.getByName("doc_1210").setStringValue("0");
         CBData.Doc1.getByName("doc_1063").setStringValue("0");
         CBData.Doc1.getByName("doc_1064").setStringValue("0");
         CBData.Doc1.getByName("doc_1209").setStringValue("0");
        // Forms 02, 05, 06 and 07 each raise two documents, 01 raises seven and 03 raises the same
        // nine as the common-land block in on_update; 04 and other codes raise none.
        for (int i = 0; i < dados.size(); i++){
            String exp = getColValue("f_explora", i);
            if (exp.equals("01")){
                CBData.Doc1.getByName("doc_1011").setStringValue("1");
                CBData.Doc1.getByName("doc_1013").setStringValue("1");
                CBData.Doc1.getByName("doc_1017").setStringValue("1");
                
                CBData.Doc1.getByName("doc_1015").setStringValue("1");
                CBData.Doc1.getByName("doc_1016").setStringValue("1");
                CBData.Doc1.getByName("doc_1014").setStringValue("1");
                CBData.Doc1.getByName("doc_1019").setStringValue("1");
            }else if (exp.equals("02")){
                CBData.Doc1.getByName("doc_1021").setStringValue("1");
                CBData.Doc1.getByName("doc_1215").setStringValue("1");
            }else if (exp.equals("06")){
                CBData.Doc1.getByName("doc_1031").setStringValue("1");
                CBData.Doc1.getByName("doc_1216").setStringValue("1");
            }else if (exp.equals("05")){
                CBData.Doc1.getByName("doc_1041").setStringValue("1");
                CBData.Doc1.getByName("doc_1217").setStringValue("1");
            }else if (exp.equals("07")){
                CBData.Doc1.getByName("doc_1051").setStringValue("1");
                CBData.Doc1.getByName("doc_1218").setStringValue("1");
            }else if (exp.equals("03")){
                CBData.Doc1.getByName("doc_1061").setStringValue("1");
                CBData.Doc1.getByName("doc_1066").setStringValue("1");
                CBData.Doc1.getByName("doc_1067").setStringValue("1");
                
                CBData.Doc1.getByName("doc_1062").setStringValue("1");
                CBData.Doc1.getByName("doc_1068").setStringValue("1");
                CBData.Doc1.getByName("doc_1210").setStringValue("1");
                CBData.Doc1.getByName("doc_1063").setStringValue("1");
                CBData.Doc1.getByName("doc_1064").setStringValue("1");
                CBData.Doc1.getByName("doc_1209").setStringValue("1");
            }else if (exp.equals("04"))
                ;
            
        }
    }

    private void analisarTipo(){
        boolean isBeneficiacao  = false;
        boolean isReconversao   = false;
        boolean isInstalacao    = false;

        if (!isEmpty()){
        for (int i = 0; i< dados.size(); i++)
            if (!isRowEmpty(i) && !isColEmpty("tipologia_d"))
            {
                String code = getColValue("tipologia", i);
                if (code.equals("03"))
                    isBeneficiacao = true;
                else if (code.equals("01"))
                    isReconversao = true;
                else if (code.equals("05"))
                    isInstalacao = true;
            }
        }
        boolean started = CBData.Doc2.started;
    }

    /**
     * Shows in Operacao's Prof text field the prof_d of the row with the largest area, counting
     * only non-empty rows that have both area and prof filled.
     */
    private void analisar(){
        double currMax = 0;
        if (!isEmpty()){
        for (int i = 0; i< dados.size(); i++)
            if (!isRowEmpty(i)){
                if (getColValue("area",i).length()!=0 && getColValue("prof",i).length()!=0){//security for numbers
                    double area = _lib.to_double(getColValue("area",i));
                    // Strict comparison keeps the first of equal areas. For example, areas 5, 12,
                    // 12 pick the second row.
                    if (area > currMax){
                        currMax = area;
                        CBData.Operacao.PAG.getJTextField_Prof().setText(getColValue("prof_d",i));
                    }
                }
            }
        }
        // With no qualifying row, or only zero areas, the field is emptied instead of keeping an
        // old value.
        if (currMax == 0)
            CBData.Operacao.PAG.getJTextField_Prof().setText("");
    }

	/**
	 * Collects row errors: empty list, local numbers below 1 or out of sequence, IT ticked outside
	 * typology "01", and incomplete cells according to each row's mask.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        
        if (err_list == null)
          err_list = new CHValid_Grp(this, "Caracteriza\u00E7\u00E3o da Localiza\u00E7\u00E3o dos Investimentos");
        
        if (isEmpty())
          err_list.add_msg(new CHValid_Msg("localInv", "Lista vazia"));
        
        // Tracks the highest local reached so far. Each row's n_local must equal it or exceed it
        // by exactly one. For example, 1, 1, 2, 3 passes, while 1, 3 flags the second row and
        // leaves the tracker at 1.
        double local = 0;
        for (int i = 0; i < dados.size(); i++)
        {
            if (!getColValue("n_local", i).equals("")){
                if (_lib.to_double(getColValue("n_local", i))<1){
                      err_list.add_msg(new CHValid_Msg("local", "Linha " +(i+1) +": N\u00BA local incorrecto"));
                }
                if (_lib.to_double(getColValue("n_local", i))<local || _lib.to_double(getColValue("n_local", i))>local+1){
                      err_list.add_msg(new CHValid_Msg("local", "Linha " +(i+1) +": N\u00BA local tem de ser sequencial come\u00E7ando em 1 e admitindo repeti\u00E7\u00F5es"));
                }
                // The tracker advances only on an exact +1 step, so a bad jump does not shift the
                // expected sequence for later rows.
                local = (local+1 == _lib.to_double(getColValue("n_local", i)))? local+1: local;
            }
          
        	// The IT flag is valid only on typology "01"; an empty IT cell never triggers this
        	// message.
        	if (!getColValue("tipologia", i).equals("01") && !getColValue("it", i).isEmpty())
        		err_list.add_msg(new CHValid_Msg("it", "Linha " +(i+1) +": IT - s\u00f3 pode ser seleccionado para a Tipologia: Gest\u00e3o Cineg\u00e9tica"));

            String mask = getMask(i);
            // The mask depends on the row's IT flag, so ticking IT changes which cells are checked
            // for completeness.
            TabError e[] = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++)
              err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
        }
        return err_list;
    }

    /*
     * Compara as \u00e1reas totais por tipologia desta tabela com as indicadas na p\u00e1gina 5
     */

    CHValid_Grp validar2(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Caracteriza\u00E7\u00E3o da Localiza\u00E7\u00E3o dos Investimentos");

        // Sums areas per typology code into six slots, for codes 01, 02, 03, 04, 05 and 08 in that
        // order; rows with any other code, such as "06", are not counted.
        double total[] = new double[6]; //tipologias 01; 02; 03; 04; 05;  08
        for (int i = 0; i < dados.size(); i++)
            if (getColValue("tipologia", i).equals("01"))
                total[0] += _lib.to_double(getColValue("area", i));
            else if (getColValue("tipologia", i).equals("02"))
                total[1] += _lib.to_double(getColValue("area", i));
            else if (getColValue("tipologia", i).equals("03"))
                total[2] += _lib.to_double(getColValue("area", i));
            else if (getColValue("tipologia", i).equals("04"))
                total[3] += _lib.to_double(getColValue("area", i));
            else if (getColValue("tipologia", i).equals("05"))
                total[4] += _lib.to_double(getColValue("area", i));
            else if (getColValue("tipologia", i).equals("08"))
                total[5] += _lib.to_double(getColValue("area", i));

        // Both sides are rounded with _lib.round before comparing, so the totals need only agree
        // to that rounding.
        if (_lib.round(total[0]) != _lib.round(CBData.Operacao.getTotalCaca()))
            err_list.add_msg(new CHValid_Msg("incomplet", "\u00C1rea total da tipologia Gest\u00E3o Cineg\u00E9tica diferente da indicada na p\u00E1gina 5"));
        if (_lib.round(total[1]) != _lib.round(CBData.Operacao.getTotalPesca()))
            err_list.add_msg(new CHValid_Msg("incomplet", "\u00C1rea total da tipologia Gest\u00E3o de Pesca nas \u00C1guas Interiores diferente da indicada na p\u00E1gina 5"));
        if (_lib.round(total[2]) != _lib.round(CBData.Operacao.getTotalApicultura()))
            err_list.add_msg(new CHValid_Msg("incomplet", "\u00C1rea total da tipologia Apicultura diferente da indicada na p\u00E1gina 5"));
        if (_lib.round(total[3]) != _lib.round(CBData.Operacao.getTotalCogus()))
            err_list.add_msg(new CHValid_Msg("incomplet", "\u00C1rea total da tipologia Produ\u00E7\u00E3o de Cogumelos Silvestres diferente da indicada na p\u00E1gina 5"));
        if (_lib.round(total[4]) != _lib.round(CBData.Operacao.getTotalPlantas()))
            err_list.add_msg(new CHValid_Msg("incomplet", "\u00C1rea total da tipologia Produ\u00E7\u00E3o de plantas arom\u00E1ticas, condimentares e medicinais diferente da indicada na p\u00E1gina 5"));
        if (_lib.round(total[5]) != _lib.round(CBData.Operacao.getTotalFrutos()))
            err_list.add_msg(new CHValid_Msg("incomplet", "\u00C1rea total da tipologia Produ\u00E7\u00E3o de Frutos Silvestres diferente da indicada na p\u00E1gina 5"));
        return err_list;
    }

	/**
	 * Each local from 1 to the rounded maximum n_local must have exactly one row with geo "1".
	 * Example: maximum 3, two GEO rows in local 1 and none elsewhere reports local 1 as having too
	 * many and locals 2 and 3 as missing.
	 */
	CHValid_Grp validarGEO(CHValid_Grp err_list){
		handler.__garbage_stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "GEO");
		// One counter per local, sized by the rounded largest n_local, so a table whose locals are
		// all empty gets no GEO checks.
		int locs[] = new int[(int)_lib.round(getMax("n_local"))]; //one for each Local

        for (int i = 0; i < dados.size(); i++){
        	if (!getColValue("n_local", i).equals("")){
        		// The local number is rounded the same way as the array size, so a stored "2.0"
        		// counts as local 2.
        		int local = (int)_lib.round(_lib.to_double(getColValue("n_local", i)));
        		// A local below 1 is reported by validar ("Nº local incorrecto").
        		if (getColValue("geo", i).equals("1") && local >= 1)
        			locs[local-1]++;
        	}			
        }

        for (int i = 0; i < locs.length; i++){
        	if (locs[i] == 0)
        		err_list.add_msg(new CHValid_Msg("geo", "Local " +(i+1) +" GEO - Preenchimento obrigat\u00f3rio"));
        	else if (locs[i] > 1)
        		err_list.add_msg(new CHValid_Msg("geo", "Local " +(i+1) +" n\u00e3o pode ter mais do que um GEO"));
        }

        return err_list;
	}
	
	private boolean needNomeNif(int nRow){
        if (getColValue("f_explora", nRow).equals("01") || getColValue("f_explora", nRow).equals("03") || getColValue("tipologia", nRow).equals("01")){
            if (getColValue("tipologia", nRow).equals("01")){
                for (int i = 0; i < CBData.cinegetic.dados.size(); i++)
                    if (getColValue("n_local", nRow).equals(CBData.cinegetic.getColValue("n_local", i)))
                        if ( CBData.cinegetic.getColValue("despesa", i).equals("01") || 
                             CBData.cinegetic.getColValue("despesa", i).equals("06") || 
                             CBData.cinegetic.getColValue("despesa", i).equals("07") || 
                             CBData.cinegetic.getColValue("despesa", i).equals("10") || 
                             CBData.cinegetic.getColValue("despesa", i).equals("11") || 
                             CBData.cinegetic.getColValue("despesa", i).equals("16") )
                            return !getColValue("f_explora", nRow).equals("01") && !getColValue("f_explora", nRow).equals("03");
                        else
                            return true;
                    
            }else
                return !getColValue("f_explora", nRow).equals("01") && !getColValue("f_explora", nRow).equals("03");
        }else
            return true;
        return !getColValue("f_explora", nRow).equals("01") && !getColValue("f_explora", nRow).equals("03");
    }

    /**
     * Builds a thirty-character mask for isIncompletAll, one character per column in updateUI
     * order.
     */
    private String getMask(int nRow){
        StringBuffer mask = new StringBuffer("R-RR-R-R");

        // Only positions 8–11 (artigos, tipo, f_explora and f_explora_d) depend on IT: a ticked
        // row gets "----" there, any other row gets "RR-R".
        if (getColValue("it", nRow).equals("1"))
            mask.append("----");
        else
            mask.append("RR-R");
        mask.append("R-R-R----------");

        if (getColValue("it", nRow).equals("1") ||
            getColValue("f_explora", nRow).equals("01") ||
            getColValue("f_explora", nRow).equals("03")
            )
        
            mask.append("---");
        else
            mask.append("---");

        return mask.toString();
    }
}
